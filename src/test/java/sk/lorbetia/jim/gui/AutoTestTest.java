/*
 * Drives the AutoTest dialog on the Swing event thread, then checks its buttons and two private
 * settings. Each test builds the window inside invokeAndWait and clicks buttons found by label
 * through the recursive button helper. It checks the outcome either in a later invokeAndWait or by
 * reflection once the call has returned. The one-element arrays carry the window out of the
 * lambdas, which can only capture effectively final locals.
 */
package sk.lorbetia.jim.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.Field;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Opens the testing window; needs a display (the README's test command runs under Xvfb).
 */
public class AutoTestTest {

    /**
     * Searches the component tree depth-first for the first button whose text matches exactly; it
     * returns null when there is none, so a renamed label makes the caller throw
     * NullPointerException.
     */
    private static AbstractButton button(Container container, String text) {
        for (Component component : container.getComponents()) {
            if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText())) {
                return (AbstractButton) component;
            }
            if (component instanceof Container) {
                AbstractButton found = button((Container) component, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void startWithoutMoveFileStartsNothingAndMarksTheField() throws Exception {
        AutoTest[] window = new AutoTest[1];
        SwingUtilities.invokeAndWait(() -> {
            window[0] = new AutoTest(new JFrame(), false);
            window[0].setVisible(true);
            // Start is clicked while no move file has been chosen.
            button(window[0].getContentPane(), "Start").doClick();
        });
        // Events queued by the click run first, because the event queue is first in first out, so
        // this block sees their result.
        SwingUtilities.invokeAndWait(() -> {
            assertTrue(button(window[0].getContentPane(), "Start").isEnabled());
            assertFalse(button(window[0].getContentPane(), "Stop").isEnabled());
            assertFalse(button(window[0].getContentPane(), "Update").isEnabled());
            // A red foreground on Choose marks the missing move file.
            assertEquals(Color.RED, button(window[0].getContentPane(), "Choose").getForeground());
            window[0].dispose();
        });
    }

    /**
     * Reads a private field by reflection; renaming the field makes getDeclaredField throw
     * NoSuchFieldException.
     */
    private static Object field(AutoTest window, String name) throws Exception {
        Field field = AutoTest.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(window);
    }

    @Test
    public void evolutionModeKeepsTheShownSelectionAndRandomType() throws Exception {
        AutoTest[] window = new AutoTest[1];
        SwingUtilities.invokeAndWait(() -> {
            window[0] = new AutoTest(new JFrame(), false);
            // enabling the evolution fields must not pick Tournament or Gaussian
            button(window[0].getContentPane(), "Kick Evolution").doClick();
        });
        // Read off the event thread once invokeAndWait has returned and the click has finished; 1
        // and false are the values that must survive enabling evolution mode.
        assertEquals(1, field(window[0], "random_type"));
        assertEquals(false, field(window[0], "useGaussian"));
        SwingUtilities.invokeAndWait(() -> {
            button(window[0].getContentPane(), "Tournament").doClick();
            button(window[0].getContentPane(), "Gaussian").doClick();
            // hovering over the other radios picks nothing
            button(window[0].getContentPane(), "Roulette wheel").getModel().setRollover(true);
            button(window[0].getContentPane(), "Classic").getModel().setRollover(true);
        });
        assertEquals(2, field(window[0], "random_type"));
        assertEquals(true, field(window[0], "useGaussian"));
        SwingUtilities.invokeAndWait(window[0]::dispose);
    }
}
