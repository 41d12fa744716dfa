/*
 * Returns text unchanged: apply hands back its argument as given.
 */
package d;

public class TextTransform {

	public static String apply(String string) {
		return string;
	}
}
