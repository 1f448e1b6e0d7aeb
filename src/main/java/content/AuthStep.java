/*
 * Authentication steps, each carrying an integer Value from 0 to 3.
 */
package content;

public enum AuthStep {
    Register(0), Login(1), Link(2), EnableInterface(3);

    public int Value;

    AuthStep(int i) {
        Value = i;
    }
}
