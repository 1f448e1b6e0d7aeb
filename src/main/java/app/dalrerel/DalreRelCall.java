/*
 * Holds a result code and a string, passed unchanged to ResultGuard typed for a list of DalreRel.
 */
package app.dalrerel;

import de.lorletec.core.model.gyms.DalreRel;

import java.util.List;

import app.message.ResultGuard;

public class DalreRelCall extends ResultGuard<List<DalreRel>> {

  public DalreRelCall(int result, String imageStringBase64) {
    super(result, imageStringBase64);
  }

}
