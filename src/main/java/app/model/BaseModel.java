package app.model;

import java.io.Serializable;

/**
 * Base class for all data models.
 */
public class BaseModel implements Serializable {
    /**
     * Instance fields of subclasses are serialized with it. Static fields are not.
     */
    public BaseModel() {}
}
