/*
 * Maps a Java class to the TypeNode that represents it.
 */
package app.reflect;

public interface TypeResolver {
	TypeNode resolve(Class<?> type);
}
