import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.WindowConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ToDoList extends JFrame 
{
  private JPanel panelInhalt = new JPanel(new BorderLayout());
  private DefaultListModel listmodel = new DefaultListModel();
  private JList list = new JList(listmodel);
  private JScrollPane scrollpane = new JScrollPane(list);
  private JPanel panelUnten = new JPanel(new BorderLayout());
  private JTextField textfield = new JTextField();
  private JButton button = new JButton("Done");

  public static void main( String[] args )
  {
    new ToDoList();
  }

  public ToDoList()
  {
    this.setTitle("ToDoList");
    this.setSize(200,200);
    this.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
    
    // Starts disabled because the list opens empty with nothing selected.
    button.setEnabled(false);
    
    this.setContentPane(panelInhalt);
    panelInhalt.add(scrollpane,BorderLayout.CENTER);
    panelInhalt.add(panelUnten,BorderLayout.SOUTH);
    panelUnten.add(textfield,BorderLayout.CENTER);
    panelUnten.add(button,BorderLayout.EAST);
    
    textfield.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        // take input from the text field and put it into the list model (not the list!)
        String text = textfield.getText();
        // Empty text is added too, since Enter appends whatever the field holds.
        listmodel.addElement(text);
        // set the cursor to the last line of the list and show it
        int i = listmodel.size()-1;
        // Selecting the new last row enables the button through the selection listener.
        list.setSelectedIndex(i);
        list.ensureIndexIsVisible(i);
        // clear the text field to insert new values
        textfield.setText("");      
      }
    });
    
    button.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e)
      {
        // remove a line from the list model element - not from the list itself
        int i = list.getSelectedIndex();
        // getSelectedIndex returns -1 when nothing is selected, so this guards removeElementAt.
        if( i>=0 )
        {
          listmodel.removeElementAt(i);
        }
      }
    });
    
    // Keeps "Done" enabled exactly while a row is selected; removing the selected row clears the
    // selection and so disables it again.
    list.addListSelectionListener(new ListSelectionListener(){
      public void valueChanged(ListSelectionEvent e)
      {
        if( list.getSelectedIndex()>=0)
        {
          button.setEnabled(true);
        }
        else
        {
          button.setEnabled(false);
        }
      }
    });
    
    // Shown last so the window appears with its layout and listeners already in place.
    this.setVisible(true);
  }
}
