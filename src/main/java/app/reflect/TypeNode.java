/*
 * A node in a type tree: its parent, its class and its child elements.
 */
package app.reflect;

import reflect.type.model.TypeElement;

public interface TypeNode
{
	TypeNode getParent();
	Class<?> getType();
	TypeElement[] getChildren();
}
