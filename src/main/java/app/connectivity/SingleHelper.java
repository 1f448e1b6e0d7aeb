/*
 * just(v) starts from ct.l_2.T() and applies g0 with the given value; the identity transformer
 * returns its input unchanged.
 */
package app.connectivity;

public class SingleHelper {
    private static final ct.p_2<?, ?> identityTransformer = new ct.p_2<Object, Object>() {
        @Override
        public ct.l_2<Object> a(ct.l_2<Object> single) {
            return single;
        }
    };

    public static <T> ct.l_2<T> just(T originalValue) {
        return ct.l_2.<T>T().g0(originalValue);
    }
}
