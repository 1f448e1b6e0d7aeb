/*
 * Wraps class lookup, method lookup and reflective calls so that callers get null instead of an
 * exception. Each helper first returns null when CrashShield.isShielded reports this object. It
 * then swallows its expected reflective exception without a report, and reports any other
 * throwable to CrashShield.reportCrash before it returns null. The results chain together: a Class
 * from classForName or loadClassWith feeds findDeclaredMethod or findMethod, and the Method they
 * return feeds invokeMethod, with a null check needed at each step.
 */
package app.iap

import android.content.Context
import app.crash.CrashShield
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import kotlin.jvm.JvmStatic

/**
 * Utilidades de reflexión.
 */
object ReflectionHelper {

    @JvmStatic
    /**
     * Obtiene una clase por nombre sin lanzar excepciones.
     */
    fun classForName(className: String): Class<*>? {
        if (CrashShield.isShielded(ReflectionHelper::class.java)) return null
        return try {
            // Resolves the name through the class loader of this helper's own class. loadClassWith
            // uses the context's loader instead.
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            null
        } catch (t: Throwable) {
            CrashShield.reportCrash(t, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    /**
     * Carga una clase con el class loader del contexto.
     */
    fun loadClassWith(context: Context, className: String): Class<*>? {
        if (CrashShield.isShielded(ReflectionHelper::class.java)) return null
        return try {
            context.classLoader.loadClass(className)
        } catch (e: ClassNotFoundException) {
            null
        } catch (t: Throwable) {
            CrashShield.reportCrash(t, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    /**
     * Busca un método declarado sin lanzar excepciones.
     */
    fun findDeclaredMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashShield.isShielded(ReflectionHelper::class.java)) return null
        return try {
            // Finds members of any visibility, but only those declared on clazz itself and not
            // inherited ones. findMethod is the reverse: it finds only public members, inherited
            // ones included.
            clazz.getDeclaredMethod(methodName, *parameterTypes)
        } catch (e: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashShield.reportCrash(t, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    /**
     * Busca un método público sin lanzar excepciones.
     */
    fun findMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashShield.isShielded(ReflectionHelper::class.java)) return null
        return try {
            clazz.getMethod(methodName, *parameterTypes)
        } catch (e: NoSuchMethodException) {
            null
        } catch (t: Throwable) {
            CrashShield.reportCrash(t, ReflectionHelper::class.java)
            null
        }
    }

    @JvmStatic
    /**
     * Invoca un método con reflexión sin lanzar excepciones.
     */
    fun invokeMethod(clazz: Class<*>, method: Method, instance: Any?, vararg args: Any?): Any? {
        if (CrashShield.isShielded(ReflectionHelper::class.java)) return null
        return try {
            // A non-null instance that is not an instance of clazz makes cast throw
            // ClassCastException, which falls to the generic branch and is reported. A null
            // instance stays null, which only works for static methods.
            val target = if (instance != null) clazz.cast(instance) else instance
            method.invoke(target, *args)
        } catch (e: IllegalAccessException) {
            null
        } catch (e: InvocationTargetException) {
            // An exception thrown by the invoked method itself is dropped here, so a null result
            // can mean failure, a null return value or a void method.
            null
        } catch (t: Throwable) {
            CrashShield.reportCrash(t, ReflectionHelper::class.java)
            null
        }
    }
}
