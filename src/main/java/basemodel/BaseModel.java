package basemodel;

/**
 * Every subclass constructor runs this one, which only runs Model's.
 */
public abstract class BaseModel extends Model {
	
    public BaseModel() {
        super();
    }
	
}
