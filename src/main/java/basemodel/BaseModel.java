package basemodel;

/**
 * Every subclass constructor runs this one, so no subclass instance can be created either.
 */
public abstract class BaseModel extends Model {
	
    // Construction always fails with a NullPointerException.
    public BaseModel() {
        super();
        throw new NullPointerException();
    }
	
}
