package de.lorletec.core.db.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Equality compares both first and second, and two nulls count as equal.
 */
public class StringPair extends BaseModel {

  public String second;

  public String first;

  public StringPair() {
  }

  /**
   * The constructor takes second before first.
   */
  public StringPair(String second, String first) {
    this.second = second;
    this.first = first;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof StringPair)) return false;

    final StringPair other = (StringPair) o;

    if (second != null ? !second.equals(other.second) : other.second != null) return false;
    if (first != null ? !first.equals(other.first) : other.first != null) return false;

    return true;
  }

}
