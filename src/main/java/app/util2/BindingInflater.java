/*
 * Finds a screen's view binding class from the type arguments of its generic superclasses and
 * inflates it by calling that class's static three-argument inflate method by reflection.
 * findBindingClass walks up from the screen class and takes the first type argument that is a
 * ViewBinding subclass. Reflection and lookup failures become IllegalStateException.
 */
package app.util2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Inflates the view binding that a screen class names as its type argument (for example the
 * FragmentHomeBinding of HomeFragment extends BindingFragment&lt;FragmentHomeBinding&gt;), through
 * the binding's static inflate method.
 */
public final class BindingInflater {

    private BindingInflater() {
    }

    /** Inflates the binding unattached, with container as the parent for its layout params. */
    @SuppressWarnings("unchecked")
    public static <B> B inflate(Class<?> screenClass, LayoutInflater inflater, ViewGroup container) {
        // The binding class is resolved first, so a screen without a binding type argument fails
        // before any method lookup.
        Class<?> bindingClass = findBindingClass(screenClass);
        try {
            // getMethod sees only public methods, so the binding's inflate(LayoutInflater,
            // ViewGroup, boolean) must be public.
            Method inflate = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            // The receiver is null because inflate is static; false keeps the root unattached, so
            // container only supplies layout params.
            return (B) inflate.invoke(null, inflater, container, false);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            throw new IllegalStateException("No inflate method in " + bindingClass, e);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so the cause is the exception thrown inside inflate
            // itself, such as an inflation error.
            throw new IllegalStateException(e.getCause());
        }
    }

    /**
     * With a null container the root gets no parent layout params; the cast to ViewBinding holds
     * because findBindingClass returns only ViewBinding subclasses.
     */
    public static ViewBinding createBinding(Class<?> screenClass, LayoutInflater inflater) {
        return inflate(screenClass, inflater, null);
    }

    private static Class<?> findBindingClass(Class<?> screenClass) {
        // Climbing the hierarchy lets a subclass of a screen that declares the binding still find
        // it.
        for (Class<?> c = screenClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type argument : ((ParameterizedType) type).getActualTypeArguments()) {
                    // A type variable or parameterized argument is not a Class and is skipped, so
                    // the search goes on to the next superclass.
                    if (argument instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) argument)) {
                        return (Class<?>) argument;
                    }
                }
            }
        }
        throw new IllegalStateException("No view binding type argument on " + screenClass);
    }
}
