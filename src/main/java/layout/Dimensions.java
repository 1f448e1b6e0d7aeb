/*
 * Mutable box size with width, height, depth and weight that can be cloned and parceled. The
 * single-argument constructor makes width and height equal. Because every field is primitive, the
 * shallow Object.clone copy fully separates the two objects.
 */
package layout;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A "rectangle"
 */
 
public class Dimensions implements Parcelable, Cloneable{
    public int width;
    public int height;
    public int depth;
    public float weight; 
    
    public Dimensions(int width, int height) {
        this.width=width;
        this.height=height;               
    }
    
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
    
  
    
    public Dimensions(int width) {
        this.width=width;
        this.height=width;
    }
    
    public Dimensions(int width, int height, int depth) {
        this.width=width;
        this.height=height;
        this.depth=depth;        
    }
    
    // -- implementing Parcelable -- //

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only width and height are written, so depth and weight read back as 0 after unparceling,
        // and the write order must match the constructor's reads.
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    protected Dimensions(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
    }
    
    
    public static final Creator<Dimensions> CREATOR = new Creator<Dimensions>() {
        @Override
        public Dimensions createFromParcel(Parcel source) {
            return new Dimensions(source);
        }

        @Override
        public Dimensions[] newArray(int size) {
            return new Dimensions[size];
        }    
    };
}
