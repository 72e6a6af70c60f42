package app.fitness;

public class TextFormatter {

    /**
     * Upper-cases the first letter of an exercise name, e.g. "plank" becomes "Plank".
     */
    public static String capitalize(String text) {
        if (text == null || text.isEmpty()) {
            return text;
        }
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}
