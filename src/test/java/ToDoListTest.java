import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.junit.After;
import org.junit.Test;

public class ToDoListTest
{
  private ToDoList frame;
  private JTextField textfield;
  private JList list;
  private JButton button;

  // Opens the frame as main does and finds its parts in the content pane, then runs the steps.
  private void onFrame(Runnable steps) throws Throwable
  {
    try
    {
      SwingUtilities.invokeAndWait(() -> {
        frame = new ToDoList();
        textfield = find(frame.getContentPane(), JTextField.class);
        list = find(frame.getContentPane(), JList.class);
        button = find(frame.getContentPane(), JButton.class);
        steps.run();
      });
    }
    catch (InvocationTargetException e)
    {
      // Unwraps the cause so an assertion failing inside the lambda reaches JUnit as the test's
      // own failure instead of a wrapped InvocationTargetException.
      throw e.getCause();
    }
  }

  /**
   * Depth-first search that returns the first descendant whose exact class is the given type, so
   * subclasses never match; returns null if none is found.
   */
  private static <T> T find(Container c, Class<T> type)
  {
    for (Component child : c.getComponents())
    {
      if (child.getClass() == type) return type.cast(child); // skips the scroll bars' arrow buttons
      if (child instanceof Container)
      {
        T found = find((Container) child, type);
        if (found != null) return found;
      }
    }
    return null;
  }

  private void enter(String text)
  {
    textfield.setText(text);
    // Notifies the field's action listeners directly on this thread, as pressing Enter would.
    textfield.postActionEvent();
  }

  @After
  public void dispose() throws Exception
  {
    // Guards against frame being null when onFrame failed before the constructor assigned it.
    SwingUtilities.invokeAndWait(() -> { if (frame != null) frame.dispose(); });
  }

  @Test
  public void startOpensEmptyListWithDoneDisabled() throws Throwable
  {
    onFrame(() -> {
      assertEquals("ToDoList", frame.getTitle());
      assertEquals(200, frame.getWidth());
      assertEquals(200, frame.getHeight());
      assertTrue(frame.isVisible());
      assertEquals(WindowConstants.EXIT_ON_CLOSE, frame.getDefaultCloseOperation());
      assertEquals(0, list.getModel().getSize());
      assertEquals("Done", button.getText());
      assertFalse(button.isEnabled());
    });
  }

  @Test
  public void enterAppendsSelectsAndShowsLastRowAndClearsField() throws Throwable
  {
    onFrame(() -> {
      // The empty string is still appended as a row, so 1 + 20 entries give 21 rows, the last at
      // index 20.
      enter("");
      for (int n = 0; n < 20; n++) enter("to-do " + n);
      assertEquals(21, list.getModel().getSize());
      assertEquals("", list.getModel().getElementAt(0));
      assertEquals("to-do 19", list.getModel().getElementAt(20));
      assertEquals(20, list.getSelectedIndex());
      // Requires the last row's cell bounds to lie within the list's visible rectangle.
      assertTrue(list.getVisibleRect().contains(list.getCellBounds(20, 20)));
      assertEquals("", textfield.getText());
      assertTrue(button.isEnabled());
    });
  }

  @Test
  public void doneRemovesSelectedRowAndDisablesItself() throws Throwable
  {
    onFrame(() -> {
      enter("milk");
      enter("bread");
      // Selecting "milk" at index 0 means that after removal "bread" shifts to index 0 and no row
      // stays selected.
      list.setSelectedIndex(0);
      button.doClick();
      assertEquals(1, list.getModel().getSize());
      assertEquals("bread", list.getModel().getElementAt(0));
      assertEquals(-1, list.getSelectedIndex());
      assertFalse(button.isEnabled());
    });
  }
}
