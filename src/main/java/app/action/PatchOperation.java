/*
 * Builds patch operations that serialize through Gson as "op", "path" and "value". The static
 * factories are the only way to create one, and each of them turns the given path into an absolute
 * one.
 */
package app.action;

import com.google.gson.annotations.SerializedName;

/**
 * Single patch operation made of op, path and value.
 */
public class PatchOperation {

    @SerializedName("op")
    public final String op;
    @SerializedName("path")
    public final String path;
    @SerializedName("value")
    public final Object value;

    private PatchOperation(String op, String path, Object value) {
        // Callers pass the path without its leading slash: "name" becomes "/name".
        this.path = "/" + path;
        this.op = op;
        this.value = value;
    }

    public static PatchOperation add(String path, Object value) {
        return new PatchOperation("add", path, value);
    }

    public static PatchOperation addAt(String path, int index, Object value) {
        // The index becomes a path segment: addAt("items", 2, v) gives "/items/2", and addFirst
        // uses index 0.
        return new PatchOperation("add", path + "/" + index, value);
    }

    public static PatchOperation addFirst(String path, Object value) {
        return addAt(path, 0, value);
    }

    public static PatchOperation replace(String path, Object value) {
        return new PatchOperation("replace", path, value);
    }

    public static PatchOperation remove(String path) {
        // A remove carries a null value.
        return new PatchOperation("remove", path, null);
    }

    @Override
    public String toString() {
        return "operation='" + op + "', path='" + path + "', value=" + value;
    }
}
