/*
 * Abstract BaseModel subtype marked Serializable, with a constant version of 0.
 */
package basemodel;

import java.io.Serializable;

abstract public class SerializableModel extends BaseModel implements Serializable {

	public final static int version = 0;
	
	
}
