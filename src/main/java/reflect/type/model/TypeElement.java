package reflect.type.model;

/**
 * A child element of a TypeNode.
 */
public interface TypeElement {
}
