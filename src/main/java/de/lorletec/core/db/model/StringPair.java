/*
 * Holds an id and parentId pair as a DBFlow BaseModel that compares by value.
 */
package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Equality compares both id and parentId, and two nulls count as equal.
 */
public class StringPair extends BaseModel {

  public String id;

  public String parentId;

  public StringPair() {
  }

  /**
   * The constructor takes id before parentId.
   */
  public StringPair(String id, String parentId) {
    this.id = id;
    this.parentId = parentId;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof StringPair)) return false;

    final StringPair other = (StringPair) o;

    // Order matters: ("a", "b") and ("b", "a") are not equal.
    if (id != null ? !id.equals(other.id) : other.id != null) return false;
    if (parentId != null ? !parentId.equals(other.parentId) : other.parentId != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Null parts hash as 0, so (null, null) hashes to 0, and equal pairs always hash alike.
    int result = id != null ? id.hashCode() : 0;
    result = 31 * result + (parentId != null ? parentId.hashCode() : 0);
    return result;
  }

}
