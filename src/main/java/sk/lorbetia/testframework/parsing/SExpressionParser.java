package sk.lorbetia.testframework.parsing;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Turns S-expression text into nested lists: a list is a List of its elements, an atom a String.
 */
public class SExpressionParser {

    /**
     * Returns the top-level expressions of the text, in order.
     */
    protected List<Object> parseExpressions(String text) {
        Deque<List<Object>> open = new ArrayDeque<>();
        open.push(new ArrayList<>());
        StringBuilder atom = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c != '(' && c != ')' && !Character.isWhitespace(c)) {
                atom.append(c);
                continue;
            }
            if (atom.length() > 0) {
                open.peek().add(atom.toString());
                atom.setLength(0);
            }
            if (c == '(') {
                List<Object> list = new ArrayList<>();
                open.peek().add(list);
                open.push(list);
            } else if (c == ')') {
                open.pop();
            }
        }
        if (atom.length() > 0) {
            open.peek().add(atom.toString());
        }
        return open.getLast();
    }
}
