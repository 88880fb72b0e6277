/*
 * Collects the settings for a test or evolution run of the kick, walk and sidestep modes and hands
 * them to a Testing instance. One of seven radio buttons picks the integer test_type, and its
 * handler enables or disables two groups of controls and resets a few defaults. Start validates
 * the text fields, builds a new Testing and passes every current value to startTesting. Update
 * later sends the changeable values again through updateTesting, and Stop ends the run. The fields
 * testing, test_type, random_type and useGaussian carry state between the listeners, and button
 * enablement enforces the order Start, then Update or Stop.
 */
package sk.lorbetia.jim.gui;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPathExpressionException;

import org.xml.sax.SAXException;

import sk.lorbetia.gym.Reversion;
import sk.lorbetia.gym.Testing;
import sk.lorbetia.testframework.geometry.Point3D;

/**
 *
 * Main window where user can set parameters used in testing.
 * 
 */
public class AutoTest extends javax.swing.JDialog {
    /**
     * Null from construction until the first successful Start. After Stop, the stopped instance
     * stays in this field until the next Start replaces it. Nothing reads it in between, because
     * Update and Stop are disabled then. Each Start creates a new Testing rather than restarting
     * the old one, so no state from an earlier run is carried over through this reference.
     */
    private Testing testing;
    /**
     * Integer code of the selected test-type radio button, sent only to startTesting: 1 Automatic
     * test, 2 Kick evolution, 3 Walk evolution, 4 Sidestep evolution, 5 Kick easy test, 6 Walk
     * easy test, 7 Sidestep easy test. The default 1 matches jRadioAutomaticTest, which
     * initComponents selects without firing its action listener, so the two agree before any
     * handler has run.
     */
    private int test_type = 1;
    /**
     * Selection-scheme code passed to both startTesting and updateTesting: 1 while the Roulette
     * wheel radio is selected, 2 while Tournament is. Only the two change listeners write it, and
     * each writes only when its own button reports selected. That way the deselect event from the
     * other button cannot overwrite the value just set.
     */
    private int random_type = 1;
    /**
     * Colour that formValidation paints on a failing input. It goes on the background of an empty
     * text field, or on the text of the file button, because the file field itself is read-only
     * and disabled.
     */
    private Color error = Color.RED;
    /**
     * Mirrors the Classic/Gaussian radio pair: false while Classic is selected, true while
     * Gaussian is. It starts false, and Classic is selected in initComponents before its listener
     * is attached, so no event is needed for the two to agree. The value is read afresh at every
     * Start and every Update.
     */
    private boolean useGaussian = false;
    /**
     * Start, Update and Stop form a cycle. Start is enabled at first and disabled during a run;
     * Update and Stop are the reverse. Both the Start and Stop handlers set all three states
     * together, so at any moment either Start alone or Update and Stop together are enabled.
     */
    private JButton jButtonStart;
    private JButton jButtonUpdate;
    private JButton jButtonStop;
    /**
     * Disabled at start and during a run. enabledTestFields(true) enables it in every mode except
     * Automatic test, and enableUnchangeableFields(true) enables it after Stop; whichever of those
     * ran last decides its state.
     */
    private JButton btnSelectFile;
    /**
     * Runs a Reversion on the chosen file path. Only the chooser action changes its enabled state:
     * it turns it on when a file is approved and off again when the chooser returns without one.
     */
    private JButton btnRevertMove;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel4;
    private JLabel jLabel5;
    private JPanel jPanel1;
    /**
     * Player position as "a:b:c" text, parsed by getPoint3D, which puts the second number into x
     * and the first into y. The evolution and walk/sidestep easy handlers and setCoordinates
     * overwrite it. No shown code disables it, so it stays editable in every mode and also during
     * a run, where Update resends it.
     */
    private JTextField jTextFieldPlayer;
    /**
     * Ball position in the same "a:b:c" form as the player field. It is made non-editable in
     * initComponents, and the only text the shown code ever gives it is "0:0:0.4".
     */
    private JTextField jTextFieldBall;
    /**
     * Generation limit and population count are held as text. Start and Update read them with
     * Integer.parseInt, so they must hold whole numbers in int range with no spaces, or the click
     * ends in a NumberFormatException.
     */
    private JTextField jTextFieldGeneration;
    private JTextField jTextFieldPopulation;
    /**
     * Holds the seven test-type radio buttons, so exactly one test type is selected at a time.
     * jRadioAutomaticTest is the initial selection, and its handler is the only one that disables
     * the test fields again.
     */
    private ButtonGroup buttonGroup1;
    private JRadioButton jRadioAutomaticTest;
    private JRadioButton jRadioWalkEvolution;
    private JRadioButton jRadioSideStepEvolution;
    private JRadioButton jRadioKickEvolution;
    private JRadioButton jRadioKickEasyTest;
    private JRadioButton jRadioWalkEasyTest;
    private JRadioButton jRadioSidestepEasyTest;
    /**
     * Groups Roulette wheel and Tournament so that selecting one deselects the other. The
     * deselected button's change listener then fires, but finding its own button unselected it
     * leaves random_type alone.
     */
    private ButtonGroup buttonGroup2;
    private JRadioButton rdbtnRouletteWheel;
    private JRadioButton rdbtnTournament;
    private JRadioButton rdbtnClassic;
    private JRadioButton rdbtnGaussian;
    private JLabel lblTestType;
    private JPanel panel_1;
    private JLabel lblEvolutionAlgorythmParameters;
    private JLabel lblNumberOfMoves;
    private JLabel lblQuasiRandomType;
    private JLabel lblTestLenght;
    private JLabel lblEnableCrossing;
    private JLabel lblEnabledItemsFor;
    /**
     * Twenty-two numbered boxes plus phase duration select what mutation may change.
     * getDisabledItems turns each unchecked one into an upper-case name, so the checkbox state is
     * exactly what the run receives. he1 and he2 start unchecked and all the others start checked.
     */
    private JCheckBox chckbxHe1;
    private JCheckBox chckbxHe2;
    private JCheckBox chckbxRae1;
    private JCheckBox chckbxRae2;
    private JCheckBox chckbxRae3;
    private JCheckBox chckbxRae4;
    private JCheckBox chckbxLae1;
    private JCheckBox chckbxLae2;
    private JCheckBox chckbxLae3;
    private JCheckBox chckbxLae4;
    private JCheckBox chckbxRle1;
    private JCheckBox chckbxRle2;
    private JCheckBox chckbxRle3;
    private JCheckBox chckbxRle4;
    private JCheckBox chckbxRle5;
    private JCheckBox chckbxRle6;
    private JCheckBox chckbxLle1;
    private JCheckBox chckbxLle2;
    private JCheckBox chckbxLle3;
    private JCheckBox chckbxLle4;
    private JCheckBox chckbxLle5;
    private JCheckBox chckbxLle6;
    private JCheckBox chckbxDuration;
    private JPanel panel_4;
    private JLabel lblEvolutionType;

    /** Creates new form AutoTest */
    public AutoTest(java.awt.Frame parent, boolean modal) {
        // Passes the owner frame and modality straight to JDialog. With modal true,
        // setVisible(true) blocks its caller until the dialog is hidden or disposed.
        super(parent, modal);
        // Runs after super, so the content pane exists. Java runs the field initialisers for
        // action and buttonGroup after super returns and before this body, and initComponents
        // needs both of them already built.
        initComponents();
    }
    
    /**
     * Replaces the player position text with the given string, in the colon-separated form that
     * getPoint3D splits. No check is made here, so a malformed value fails only when Start or
     * Update parses it. A later click on an evolution radio, or on the walk or sidestep easy test,
     * overwrites this value.
     */
    public void setCoordinates(String n){
        this.jTextFieldPlayer.setText(n);
    }
    
    /**
     * Builds every control, wires its listener and lays out nested GroupLayout panels. jPanel1
     * holds the test type, evolution type, positions, file row and test counts. panel holds the
     * evolutionary parameters and the checkbox grid. The Start, Update and Stop row comes last.
     * Components are created before a layout group refers to them, and the enabling calls run at
     * the very end because they dereference every field.
     */
    private void initComponents() {
        // Six objects are created up front; the rest are created inline just before the layout
        // code that places them.
        this.jPanel1 = new JPanel();
        this.jTextFieldPlayer = new JTextField();
        this.jTextFieldBall = new JTextField();
        this.jLabel2 = new JLabel();
        // Both groups must exist before the first add call on buttonGroup1 and buttonGroup2
        // further down, or those calls would dereference null.
        this.buttonGroup1 = new ButtonGroup();
        this.buttonGroup2 = new ButtonGroup();

        // Closing the dialog disposes it rather than only hiding it. When the dialog is launched
        // through main, a windowClosing listener also exits the JVM.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Automatic Testing");

        // BorderFactory.createEtchedBorder() gives a lowered etched line, the same look as the
        // EtchedBorder(LOWERED, null, null) used on the inner panels, so every frame in the dialog
        // matches.
        jPanel1.setBorder(BorderFactory.createEtchedBorder());
        // Default player position. getPoint3D turns it into x = -0.25, y = -0.05, z = 0 because it
        // exchanges the first two numbers. Kick easy test and Automatic test never reset this
        // text, so it survives until a handler that sets the player position runs.
        jTextFieldPlayer.setText("-0.05:-0.25:0");

        // Made read-only, so the user cannot change the ball position. Its text still goes through
        // getPoint3D on each Start and Update.
        jTextFieldBall.setEditable(false);
        // Parsed as x = 0, y = 0, z = 0.4. Exchanging the first two numbers makes no difference
        // when both are zero.
        jTextFieldBall.setText("0:0:0.4");

        jLabel2.setText("Ball beam position");

        jLabel1 = new JLabel();
        // Caption above the player field; gl_jPanel1 puts it 36 pixels left of jLabel2, the ball
        // caption.
        jLabel1.setText("Player beam position");
        
                // panel_1 will hold the four test radios: Automatic test plus the three easy
                // tests. lblTestType is its caption, placed above it by gl_jPanel1.
                lblTestType = new JLabel("Test type");
                panel_1 = new JPanel();
                // Null highlight and shadow colours make EtchedBorder derive them from the
                // component's background when it paints, so the frame follows the look and feel
                // chosen in main.
                panel_1.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
                
                        // Heading for jPanel1. gl_jPanel1 centres it roughly with a flexible left
                        // gap preferring 231 pixels and a fixed 200-pixel gap after its 198-pixel
                        // width.
                        JLabel lblTestingParameters = new JLabel("Parameters for testing enviroment");
                        
                                // Automatic test is selected here, and test_type already defaults
                                // to 1, so no handler has to run for the initial state to match.
                                // initComponents ends by disabling the controls this mode does not
                                // use.
                                jRadioAutomaticTest = new JRadioButton();
                                this.jRadioAutomaticTest.setSelected(true);
                                buttonGroup1.add(this.jRadioAutomaticTest);
                                
                                        // An ActionListener rather than a ChangeListener. The
                                        // handler runs on a user click, including a click on the
                                        // already selected button, but not when the group
                                        // deselects this button or when setSelected is called in
                                        // code.
                                        jRadioAutomaticTest.addActionListener(new java.awt.event.ActionListener() {
                                            public void actionPerformed(java.awt.event.ActionEvent evt) {
                                                jRadioAutomaticTestActionPerformed(evt);
                                            }
                                        });
                                        jRadioAutomaticTest.setText("Automatic test");
                                        
                                                // panel holds the evolutionary-algorithm controls
                                                // and nests panel_2, panel_5 and panel_3. It is laid
                                                // out by gl_panel and placed under jPanel1 in the
                                                // content pane at a fixed 356-pixel height.
                                                JPanel panel = new JPanel();
                                                panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
                                                
                                                        jLabel3 = new JLabel();
                                                        // Caption above jTextFieldGeneration. In the
                                                        // horizontal group it is followed by a fixed
                                                        // 239-pixel gap, which reserves width for the column
                                                        // below it.
                                                        jLabel3.setText("Generation limit");
                                                        
                                                                // Generation limit. It is disabled at creation, and
                                                                // only an evolution radio enables it, through
                                                                // enabledEvolutionFields(true).
                                                                jTextFieldGeneration = new JTextField();
                                                                
                                                                        this.jTextFieldGeneration.setEnabled(false);
                                                                        // Sets an explicit white background. formValidation
                                                                        // may later replace it with the error colour when
                                                                        // the field is empty at Start.
                                                                        this.jTextFieldGeneration.setBackground(Color.WHITE);
                                                                        // Default generation limit 100. It is parsed with
                                                                        // Integer.parseInt on every Start and Update, even
                                                                        // in modes where this field is disabled.
                                                                        this.jTextFieldGeneration.setText("100");
                                                                        
                                                                                jTextFieldPopulation = new JTextField();
                                                                                
                                                                                        this.jTextFieldPopulation.setEnabled(false);
                                                                                        // Default population 30. Like the generation field
                                                                                        // it is plain text, so formValidation checks only
                                                                                        // that it is non-empty, not that it is numeric.
                                                                                        this.jTextFieldPopulation.setText("30");
                                                                                        
                                                                                                // Heading of panel. In the vertical group it is the
                                                                                                // first row, followed by a zero gap, so the two
                                                                                                // columns below start right under it.
                                                                                                lblEvolutionAlgorythmParameters = new JLabel("Parameters for evolutionary algorithm");
                                                                                                lblNumberOfMoves = new JLabel("Population");
                                                                                                // Captions panel_2, which holds the Roulette wheel
                                                                                                // and Tournament radios that set random_type.
                                                                                                lblQuasiRandomType = new JLabel("Quasi random type");
                                                                                                
                                                                                                        // panel_2 frames the Roulette wheel and Tournament
                                                                                                        // radios. gl_panel_2 lays it out, and gl_panel gives
                                                                                                        // it a preferred width of 121 and a fixed height of
                                                                                                        // 67.
                                                                                                        JPanel panel_2 = new JPanel();
                                                                                                        panel_2.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
                                                                                                        
                                                                                                                // Caption for checkBoxCrossing. gl_panel puts the
                                                                                                                // checkbox 42 pixels to its right, in one column
                                                                                                                // with checkBoxElite, so the two boxes line up.
                                                                                                                lblEnableCrossing = new JLabel("Enable crossing");
                                                                                                                
                                                                                                                        // checkBoxCrossing is declared near the end of the
                                                                                                                        // class. Java allows using a field declared later in
                                                                                                                        // the class body, and it stays null until this
                                                                                                                        // assignment.
                                                                                                                        checkBoxCrossing = new JCheckBox("");
                                                                                                                        this.checkBoxCrossing.setEnabled(false);
                                                                                                                        // Starts checked. Kick and Sidestep evolution
                                                                                                                        // reselect it and Walk evolution clears it. Its
                                                                                                                        // isSelected value goes to startTesting and
                                                                                                                        // updateTesting as the crossing flag, whether or not
                                                                                                                        // the box is enabled.
                                                                                                                        this.checkBoxCrossing.setSelected(true);
                                                                                                                        
                                                                                                                                // A JLayeredPane has no layout manager by default,
                                                                                                                                // so the checkboxes inside it are positioned only
                                                                                                                                // because gl_panel_3 is installed on it further
                                                                                                                                // down.
                                                                                                                                JLayeredPane panel_3 = new JLayeredPane();
                                                                                                                                panel_3.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
                                                                                                                                
                                                                                                                                        // Caption above panel_3, in its own parallel column
                                                                                                                                        // on the right of gl_panel.
                                                                                                                                        lblEnabledItemsFor = new JLabel("Enabled items for mutations");
                                                                                                                                        // lblMutateChance is a field declared at the end of
                                                                                                                                        // the class, assigned here; it captions
                                                                                                                                        // slider_mutate_chance.
                                                                                                                                        lblMutateChance = new JLabel("Mutate chance in %");
                                                                                                                                        // Mutation chance slider. JSlider's default range is
                                                                                                                                        // 0..100 with value 50; setMaximum(20) below clamps
                                                                                                                                        // that 50 to 20, and setValue(2) then sets the start
                                                                                                                                        // value. The integer is sent unchanged, so 2 means 2
                                                                                                                                        // on the 0..20 scale.
                                                                                                                                        slider_mutate_chance = new JSlider();
                                                                                                                                        this.slider_mutate_chance.setEnabled(false);
                                                                                                                                        // Major ticks every 5 over 0..20 put major marks at
                                                                                                                                        // 0, 5, 10, 15 and 20, with a minor tick at each
                                                                                                                                        // whole value.
                                                                                                                                        this.slider_mutate_chance.setMajorTickSpacing(5);
                                                                                                                                        this.slider_mutate_chance.setMinorTickSpacing(1);
                                                                                                                                        this.slider_mutate_chance.setMaximum(20);
                                                                                                                                        this.slider_mutate_chance.setValue(2);
                                                                                                                                        // With snapping on, a mouse drag settles on the
                                                                                                                                        // nearest minor tick, which here is every whole
                                                                                                                                        // value, so the slider cannot stop between integers.
                                                                                                                                        this.slider_mutate_chance.setSnapToTicks(true);
                                                                                                                                        this.slider_mutate_chance.setPaintTicks(true);
                                                                                                                                        this.slider_mutate_chance.setPaintLabels(true);
                                                                                                                                        
                                                                                                                                                // Local caption for slider_mutants, stacked directly
                                                                                                                                                // above it in the left column of gl_panel.
                                                                                                                                                JLabel lblNewLabel = new JLabel("% of mutants");
                                                                                                                                                // Share of mutants on JSlider's default 0..100
                                                                                                                                                // range, starting at 80. Its value goes to
                                                                                                                                                // startTesting and updateTesting unchanged.
                                                                                                                                                slider_mutants = new JSlider();
                                                                                                                                                this.slider_mutants.setEnabled(false);
                                                                                                                                                this.slider_mutants.setValue(80);
                                                                                                                                                this.slider_mutants.setSnapToTicks(true);
                                                                                                                                                this.slider_mutants.setPaintTicks(true);
                                                                                                                                                this.slider_mutants.setPaintLabels(true);
                                                                                                                                                // Minor ticks every 5 from 0 mean a drag snaps to
                                                                                                                                                // multiples of 5; releasing near 83, for example,
                                                                                                                                                // leaves 85. The start value 80 is already on a
                                                                                                                                                // tick.
                                                                                                                                                this.slider_mutants.setMajorTickSpacing(10);
                                                                                                                                                this.slider_mutants.setMinorTickSpacing(5);
                                                                                                                                                
                                                                                                                                                        // Caption for checkBoxElite. The horizontal group
                                                                                                                                                        // follows it with a fixed 125-pixel gap, and the
                                                                                                                                                        // vertical group puts it on the row below the
                                                                                                                                                        // crossing pair.
                                                                                                                                                        lblElite = new JLabel("Enable elite");
                                                                                                                                                        
                                                                                                                                                                // Elite flag, checked by default. It is enabled only
                                                                                                                                                                // in the three evolution modes, yet its isSelected
                                                                                                                                                                // value is sent at every Start and Update.
                                                                                                                                                                checkBoxElite = new JCheckBox("");
                                                                                                                                                                this.checkBoxElite.setEnabled(false);
                                                                                                                                                                this.checkBoxElite.setSelected(true);
                                                                                                                                                                
                                                                                                                                                                        // Captions panel_5, which holds the Classic and
                                                                                                                                                                        // Gaussian radios that set useGaussian.
                                                                                                                                                                        JLabel lblRandomType = new JLabel("Random type");
                                                                                                                                                                        
                                                                                                                                                                                // panel_5 frames the Classic/Gaussian pair. gl_panel
                                                                                                                                                                                // gives it a preferred width of 120 and a fixed
                                                                                                                                                                                // height of 61.
                                                                                                                                                                                JPanel panel_5 = new JPanel();
                                                                                                                                                                                panel_5.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
                                                                                                                                                                                
                                                                                                                                                                                        // Caption for slider_eff, stacked under panel_5 in
                                                                                                                                                                                        // the right-hand column of gl_panel.
                                                                                                                                                                                        lblRangeForEffector = new JLabel("Range for effector changes");
                                                                                                                                                                                        // Slider for the range of effector changes. It is
                                                                                                                                                                                        // enabled only in evolution modes, but it is read at
                                                                                                                                                                                        // every Start and Update.
                                                                                                                                                                                        slider_eff = new JSlider();
                                                                                                                                                                                        this.slider_eff.setEnabled(false);
                                                                                                                                                                                        this.slider_eff.setValue(14);
                                                                                                                                                                                        this.slider_eff.setMajorTickSpacing(3);
                                                                                                                                                                                        this.slider_eff.setMinorTickSpacing(1);
                                                                                                                                                                                        this.slider_eff.setSnapToTicks(true);
                                                                                                                                                                                        this.slider_eff.setPaintTicks(true);
                                                                                                                                                                                        this.slider_eff.setPaintLabels(true);
                                                                                                                                                                                        // The maximum is set before the minimum. The value
                                                                                                                                                                                        // 14 was set while the default 0..100 range applied,
                                                                                                                                                                                        // so setMaximum(25) and then setMinimum(1) both
                                                                                                                                                                                        // leave 14 inside the range and nothing is clamped.
                                                                                                                                                                                        this.slider_eff.setMaximum(25);
                                                                                                                                                                                        this.slider_eff.setMinimum(1);
                                                                                                                                                                                        
                                                                                                                                                                                                // Caption for slider_dur; gl_panel indents it 10
                                                                                                                                                                                                // pixels and places it below slider_eff.
                                                                                                                                                                                                JLabel lblRangeForDuration = new JLabel("Range for duration changes");
                                                                                                                                                                                                // Duration-change range slider ending at 1..25 with
                                                                                                                                                                                                // value 10, like slider_eff. Here the value 10 is
                                                                                                                                                                                                // set after setMaximum(25) but before setMinimum(1),
                                                                                                                                                                                                // and it lies inside both ranges, so nothing is
                                                                                                                                                                                                // clamped.
                                                                                                                                                                                                slider_dur = new JSlider();
                                                                                                                                                                                                this.slider_dur.setEnabled(false);
                                                                                                                                                                                                this.slider_dur.setMajorTickSpacing(3);
                                                                                                                                                                                                this.slider_dur.setValue(10);
                                                                                                                                                                                                this.slider_dur.setMaximum(25);
                                                                                                                                                                                                this.slider_dur.setMinorTickSpacing(1);
                                                                                                                                                                                                this.slider_dur.setMinimum(1);
                                                                                                                                                                                                this.slider_dur.setSnapToTicks(true);
                                                                                                                                                                                                this.slider_dur.setPaintTicks(true);
                                                                                                                                                                                                this.slider_dur.setPaintLabels(true);
                                                                                                                                                                                                // gl_panel arranges panel in columns. The left one
                                                                                                                                                                                                // stacks the generation and population fields, the
                                                                                                                                                                                                // two percentage sliders and the crossing and elite
                                                                                                                                                                                                // checkboxes. Beside it come the random-type panels
                                                                                                                                                                                                // and the two range sliders, and the checkbox grid
                                                                                                                                                                                                // panel_3 sits at the far right.
                                                                                                                                                                                                GroupLayout gl_panel = new GroupLayout(panel);
                                                                                                                                                                                                // Text fields and the two left sliders use
                                                                                                                                                                                                // DEFAULT_SIZE, 180, Short.MAX_VALUE: their minimum
                                                                                                                                                                                                // is the component's own, their preferred width is
                                                                                                                                                                                                // 180 pixels, and they may stretch without limit.
                                                                                                                                                                                                // slider_dur and slider_eff are instead pinned at
                                                                                                                                                                                                // exactly 190 by PREFERRED_SIZE, 190,
                                                                                                                                                                                                // PREFERRED_SIZE.
                                                                                                                                                                                                gl_panel.setHorizontalGroup(
                                                                                                                                                                                                        gl_panel.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                .addGroup(gl_panel.createSequentialGroup()
                                                                                                                                                                                                                        .addContainerGap()
                                                                                                                                                                                                                        .addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                .addGroup(gl_panel.createSequentialGroup()
                                                                                                                                                                                                                                        .addComponent(jLabel3)
                                                                                                                                                                                                                                        .addGap(239))
                                                                                                                                                                                                                                .addGroup(gl_panel.createSequentialGroup()
                                                                                                                                                                                                                                        .addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                .addComponent(jTextFieldGeneration, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                                                                                                                                                                                                                                                .addComponent(lblNumberOfMoves)
                                                                                                                                                                                                                                                .addComponent(jTextFieldPopulation, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                                                                                                                                                                                                                                                .addComponent(lblMutateChance)
                                                                                                                                                                                                                                                .addComponent(slider_mutate_chance, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                                                                                                                                                                                                                                                .addComponent(lblNewLabel)
                                                                                                                                                                                                                                                .addComponent(slider_mutants, GroupLayout.DEFAULT_SIZE, 180, Short.MAX_VALUE)
                                                                                                                                                                                                                                                .addGroup(gl_panel.createSequentialGroup()
                                                                                                                                                                                                                                                        .addComponent(lblEnableCrossing)
                                                                                                                                                                                                                                                        .addGap(42)
                                                                                                                                                                                                                                                        .addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                .addComponent(checkBoxElite)
                                                                                                                                                                                                                                                                .addComponent(checkBoxCrossing)))
                                                                                                                                                                                                                                                .addGroup(gl_panel.createSequentialGroup()
                                                                                                                                                                                                                                                        .addComponent(lblElite)
                                                                                                                                                                                                                                                        .addGap(125)))
                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                        .addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                .addGroup(gl_panel.createSequentialGroup()
                                                                                                                                                                                                                                                        .addGap(10)
                                                                                                                                                                                                                                                        .addComponent(lblRangeForDuration)
                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED))
                                                                                                                                                                                                                                                .addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                        .addGroup(gl_panel.createSequentialGroup()
                                                                                                                                                                                                                                                                .addComponent(slider_dur, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                                .addPreferredGap(ComponentPlacement.RELATED))
                                                                                                                                                                                                                                                        .addGroup(gl_panel.createSequentialGroup()
                                                                                                                                                                                                                                                                .addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                        .addComponent(lblEvolutionAlgorythmParameters, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                                                                                                                                                                                                                                                                        .addGroup(gl_panel.createSequentialGroup()
                                                                                                                                                                                                                                                                                .addGap(10)
                                                                                                                                                                                                                                                                                .addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                                        .addComponent(lblQuasiRandomType)
                                                                                                                                                                                                                                                                                        .addComponent(panel_2, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                                                        .addComponent(lblRandomType)
                                                                                                                                                                                                                                                                                        .addComponent(panel_5, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                                                        .addComponent(lblRangeForEffector))
                                                                                                                                                                                                                                                                                .addGap(53)))
                                                                                                                                                                                                                                                                .addGap(15))
                                                                                                                                                                                                                                                        .addGroup(gl_panel.createSequentialGroup()
                                                                                                                                                                                                                                                                .addComponent(slider_eff, GroupLayout.PREFERRED_SIZE, 190, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                                .addPreferredGap(ComponentPlacement.RELATED))))))
                                                                                                                                                                                                                        .addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                .addComponent(lblEnabledItemsFor)
                                                                                                                                                                                                                                .addComponent(panel_3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                                                                                                                                                                                        .addGap(37))
                                                                                                                                                                                                );
                                                                                                                                                                                                // GroupLayout requires each component to appear in
                                                                                                                                                                                                // both the horizontal and the vertical group, or
                                                                                                                                                                                                // laying out fails with IllegalStateException. Any
                                                                                                                                                                                                // control added here or removed must change in both
                                                                                                                                                                                                // groups. Vertically, the heading comes first, the
                                                                                                                                                                                                // left and right columns run side by side, and
                                                                                                                                                                                                // addContainerGap(23, Short.MAX_VALUE) collects
                                                                                                                                                                                                // extra height at the bottom.
                                                                                                                                                                                                gl_panel.setVerticalGroup(
                                                                                                                                                                                                        gl_panel.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                .addGroup(gl_panel.createSequentialGroup()
                                                                                                                                                                                                                        .addComponent(lblEvolutionAlgorythmParameters)
                                                                                                                                                                                                                        .addGap(0)
                                                                                                                                                                                                                        .addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                .addGroup(gl_panel.createSequentialGroup()
                                                                                                                                                                                                                                        .addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                .addGroup(gl_panel.createSequentialGroup()
                                                                                                                                                                                                                                                        .addComponent(jLabel3)
                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                        .addComponent(jTextFieldGeneration, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                                                                                                                                                                                                                                        .addComponent(lblNumberOfMoves)
                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                        .addComponent(jTextFieldPopulation, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                        .addComponent(lblMutateChance))
                                                                                                                                                                                                                                                .addGroup(gl_panel.createSequentialGroup()
                                                                                                                                                                                                                                                        .addGap(11)
                                                                                                                                                                                                                                                        .addComponent(lblQuasiRandomType)
                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                        .addComponent(panel_2, GroupLayout.PREFERRED_SIZE, 67, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                        .addComponent(lblRandomType)))
                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                        .addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                .addGroup(gl_panel.createSequentialGroup()
                                                                                                                                                                                                                                                        .addComponent(slider_mutate_chance, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                        .addComponent(lblNewLabel)
                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                        .addComponent(slider_mutants, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                        .addGap(18)
                                                                                                                                                                                                                                                        .addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                .addComponent(lblEnableCrossing, GroupLayout.PREFERRED_SIZE, 14, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                                .addComponent(checkBoxCrossing))
                                                                                                                                                                                                                                                        .addGap(18)
                                                                                                                                                                                                                                                        .addGroup(gl_panel.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                .addComponent(checkBoxElite)
                                                                                                                                                                                                                                                                .addComponent(lblElite)))
                                                                                                                                                                                                                                                .addGroup(gl_panel.createSequentialGroup()
                                                                                                                                                                                                                                                        .addComponent(panel_5, GroupLayout.PREFERRED_SIZE, 61, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                        .addComponent(lblRangeForEffector)
                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                        .addComponent(slider_eff, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                        .addComponent(lblRangeForDuration)
                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                        .addComponent(slider_dur, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                                                                                                                                                                                                                                .addGroup(gl_panel.createSequentialGroup()
                                                                                                                                                                                                                                        .addComponent(lblEnabledItemsFor)
                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                        .addComponent(panel_3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                                                                                                                                                                                                        .addContainerGap(23, Short.MAX_VALUE))
                                                                                                                                                                                                );
                                                                                                                                                                                                
                                                                                                                                                                                                // Classic is created disabled and selected.
                                                                                                                                                                                                // enabledEvolutionFields(true) enables it together
                                                                                                                                                                                                // with Gaussian in the evolution modes.
                                                                                                                                                                                                rdbtnClassic = new JRadioButton("Classic");
                                                                                                                                                                                                rdbtnClassic.setEnabled(false);
                                                                                                                                                                                                // Selecting before the change listener is attached
                                                                                                                                                                                                // means no event fires for this initial state.
                                                                                                                                                                                                // useGaussian is already false, which matches.
                                                                                                                                                                                                this.rdbtnClassic.setSelected(true);
                                                                                                                                                                                                
                                                                                                                                                                                                        // A ChangeListener fires on every model change of
                                                                                                                                                                                                        // the button, including rollover, arm and press, so
                                                                                                                                                                                                        // it checks isSelected and only ever writes false.
                                                                                                                                                                                                        // Gaussian's listener writes true, and the shared
                                                                                                                                                                                                        // group keeps at most one of them selected, so the
                                                                                                                                                                                                        // flag follows whichever radio is selected.
                                                                                                                                                                                                        rdbtnClassic.addChangeListener(new ChangeListener() {
                                                                                                                                                                                                            public void stateChanged(ChangeEvent event) {
                                                                                                                                                                                                            	if (rdbtnClassic.isSelected()) useGaussian = false;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        });
                                                                                                                                                                                                        // buttonGroup is a final field initialised at its
                                                                                                                                                                                                        // declaration at the bottom of the class, so it
                                                                                                                                                                                                        // already exists here. It ties Classic and Gaussian
                                                                                                                                                                                                        // together.
                                                                                                                                                                                                        buttonGroup.add(rdbtnClassic);
                                                                                                                                                                                                        
                                                                                                                                                                                                        rdbtnGaussian = new JRadioButton("Gaussian");
                                                                                                                                                                                                        rdbtnGaussian.setEnabled(false);
                                                                                                                                                                                                        // Mirror of Classic's listener: it writes true only
                                                                                                                                                                                                        // when Gaussian is the selected button. With the
                                                                                                                                                                                                        // shared group, useGaussian follows the selection in
                                                                                                                                                                                                        // both directions.
                                                                                                                                                                                                        rdbtnGaussian.addChangeListener(new ChangeListener() {
                                                                                                                                                                                                            public void stateChanged(ChangeEvent event) {
                                                                                                                                                                                                          	if (rdbtnGaussian.isSelected()) useGaussian = true;
                                                                                                                                                                                                            }
                                                                                                                                                                                                        });
                                                                                                                                                                                                        buttonGroup.add(rdbtnGaussian);
                                                                                                                                                                                                        // gl_panel_5 stacks Classic above Gaussian with a
                                                                                                                                                                                                        // fixed 14-pixel left margin and a flexible right
                                                                                                                                                                                                        // gap preferring 30 pixels.
                                                                                                                                                                                                        GroupLayout gl_panel_5 = new GroupLayout(panel_5);
                                                                                                                                                                                                        // The non-resizable TRAILING parallel group lets
                                                                                                                                                                                                        // both radios stretch to the width of the wider one,
                                                                                                                                                                                                        // so they line up as a column; Classic asks for 76
                                                                                                                                                                                                        // pixels preferred.
                                                                                                                                                                                                        gl_panel_5.setHorizontalGroup(
                                                                                                                                                                                                        	gl_panel_5.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                        		.addGroup(gl_panel_5.createSequentialGroup()
                                                                                                                                                                                                        			.addGap(14)
                                                                                                                                                                                                        			.addGroup(gl_panel_5.createParallelGroup(Alignment.TRAILING, false)
                                                                                                                                                                                                        				.addComponent(rdbtnGaussian, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                                                                                                                                        				.addComponent(rdbtnClassic, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 76, Short.MAX_VALUE))
                                                                                                                                                                                                        			.addContainerGap(30, Short.MAX_VALUE))
                                                                                                                                                                                                        );
                                                                                                                                                                                                        // Vertically there is an 8-pixel top gap, Classic
                                                                                                                                                                                                        // fixed at 23 pixels high, then Gaussian preferring
                                                                                                                                                                                                        // 32 and allowed to grow to fill the panel.
                                                                                                                                                                                                        gl_panel_5.setVerticalGroup(
                                                                                                                                                                                                        	gl_panel_5.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                        		.addGroup(gl_panel_5.createSequentialGroup()
                                                                                                                                                                                                        			.addGap(8)
                                                                                                                                                                                                        			.addComponent(rdbtnClassic, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                        			.addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                        			.addComponent(rdbtnGaussian, GroupLayout.DEFAULT_SIZE, 32, Short.MAX_VALUE)
                                                                                                                                                                                                        			.addContainerGap())
                                                                                                                                                                                                        );
                                                                                                                                                                                                        // Installing the layout replaces JPanel's default
                                                                                                                                                                                                        // FlowLayout, so the groups built above are what
                                                                                                                                                                                                        // position the two radios.
                                                                                                                                                                                                        panel_5.setLayout(gl_panel_5);
                                                                                                                                                                                                        // he1 and he2 are the only mutation checkboxes left
                                                                                                                                                                                                        // unchecked, so with the defaults getDisabledItems
                                                                                                                                                                                                        // returns ["HE1", "HE2"]. Like every box in panel_3,
                                                                                                                                                                                                        // they start disabled and follow the evolution
                                                                                                                                                                                                        // modes.
                                                                                                                                                                                                        chckbxHe1 = new JCheckBox("he1");
                                                                                                                                                                                                        chckbxHe1.setEnabled(false);
                                                                                                                                                                                                        chckbxHe2 = new JCheckBox("he2");
                                                                                                                                                                                                        chckbxHe2.setEnabled(false);
                                                                                                                                                                                                        
                                                                                                                                                                                                        // The rae boxes start checked. Each one later
                                                                                                                                                                                                        // unchecked adds its upper-case name, such as
                                                                                                                                                                                                        // "RAE3", to the list getDisabledItems builds.
                                                                                                                                                                                                        chckbxRae1 = new JCheckBox("rae1");
                                                                                                                                                                                                        chckbxRae1.setEnabled(false);
                                                                                                                                                                                                        chckbxRae1.setSelected(true);
                                                                                                                                                                                                        chckbxRae2 = new JCheckBox("rae2");
                                                                                                                                                                                                        chckbxRae2.setEnabled(false);
                                                                                                                                                                                                        chckbxRae2.setSelected(true);
                                                                                                                                                                                                        chckbxRae3 = new JCheckBox("rae3");
                                                                                                                                                                                                        chckbxRae3.setEnabled(false);
                                                                                                                                                                                                        chckbxRae3.setSelected(true);
                                                                                                                                                                                                        chckbxRae4 = new JCheckBox("rae4");
                                                                                                                                                                                                        chckbxRae4.setEnabled(false);
                                                                                                                                                                                                        chckbxRae4.setSelected(true);
                                                                                                                                                                                                        
                                                                                                                                                                                                        // The lae boxes sit beside the rae boxes in panel_3:
                                                                                                                                                                                                        // lae1 shares a baseline row with rae1, lae2 with
                                                                                                                                                                                                        // rae2, and so on down to lae4 with rae4.
                                                                                                                                                                                                        chckbxLae1 = new JCheckBox("lae1");
                                                                                                                                                                                                        chckbxLae1.setEnabled(false);
                                                                                                                                                                                                        chckbxLae1.setSelected(true);
                                                                                                                                                                                                        chckbxLae2 = new JCheckBox("lae2");
                                                                                                                                                                                                        chckbxLae2.setEnabled(false);
                                                                                                                                                                                                        chckbxLae2.setSelected(true);
                                                                                                                                                                                                        chckbxLae3 = new JCheckBox("lae3");
                                                                                                                                                                                                        chckbxLae3.setEnabled(false);
                                                                                                                                                                                                        chckbxLae3.setSelected(true);
                                                                                                                                                                                                        chckbxLae4 = new JCheckBox("lae4");
                                                                                                                                                                                                        chckbxLae4.setEnabled(false);
                                                                                                                                                                                                        chckbxLae4.setSelected(true);
                                                                                                                                                                                                        
                                                                                                                                                                                                        // Six rle boxes, each paired on one row of panel_3
                                                                                                                                                                                                        // with the lle box of the same number, all checked
                                                                                                                                                                                                        // by default.
                                                                                                                                                                                                        chckbxRle1 = new JCheckBox("rle1");
                                                                                                                                                                                                        chckbxRle1.setEnabled(false);
                                                                                                                                                                                                        chckbxRle1.setSelected(true);
                                                                                                                                                                                                        chckbxRle2 = new JCheckBox("rle2");
                                                                                                                                                                                                        chckbxRle2.setEnabled(false);
                                                                                                                                                                                                        chckbxRle2.setSelected(true);
                                                                                                                                                                                                        chckbxRle3 = new JCheckBox("rle3");
                                                                                                                                                                                                        chckbxRle3.setEnabled(false);
                                                                                                                                                                                                        chckbxRle3.setSelected(true);
                                                                                                                                                                                                        chckbxRle4 = new JCheckBox("rle4");
                                                                                                                                                                                                        chckbxRle4.setEnabled(false);
                                                                                                                                                                                                        chckbxRle4.setSelected(true);
                                                                                                                                                                                                        chckbxRle5 = new JCheckBox("rle5");
                                                                                                                                                                                                        chckbxRle5.setEnabled(false);
                                                                                                                                                                                                        chckbxRle5.setSelected(true);
                                                                                                                                                                                                        chckbxRle6 = new JCheckBox("rle6");
                                                                                                                                                                                                        chckbxRle6.setEnabled(false);
                                                                                                                                                                                                        chckbxRle6.setSelected(true);
                                                                                                                                                                                                        
                                                                                                                                                                                                        // The lle boxes form the right-hand column of the
                                                                                                                                                                                                        // lower grid. getDisabledItems lists them after the
                                                                                                                                                                                                        // rae names and before the rle names, so the list
                                                                                                                                                                                                        // order differs from the on-screen order.
                                                                                                                                                                                                        chckbxLle1 = new JCheckBox("lle1");
                                                                                                                                                                                                        chckbxLle1.setEnabled(false);
                                                                                                                                                                                                        chckbxLle1.setSelected(true);
                                                                                                                                                                                                        chckbxLle2 = new JCheckBox("lle2");
                                                                                                                                                                                                        chckbxLle2.setEnabled(false);
                                                                                                                                                                                                        chckbxLle2.setSelected(true);
                                                                                                                                                                                                        chckbxLle3 = new JCheckBox("lle3");
                                                                                                                                                                                                        chckbxLle3.setEnabled(false);
                                                                                                                                                                                                        chckbxLle3.setSelected(true);
                                                                                                                                                                                                        chckbxLle4 = new JCheckBox("lle4");
                                                                                                                                                                                                        chckbxLle4.setEnabled(false);
                                                                                                                                                                                                        chckbxLle4.setSelected(true);
                                                                                                                                                                                                        chckbxLle5 = new JCheckBox("lle5");
                                                                                                                                                                                                        chckbxLle5.setEnabled(false);
                                                                                                                                                                                                        chckbxLle5.setSelected(true);
                                                                                                                                                                                                        chckbxLle6 = new JCheckBox("lle6");
                                                                                                                                                                                                        chckbxLle6.setEnabled(false);
                                                                                                                                                                                                        chckbxLle6.setSelected(true);

                                                                                                                                                                                                                // Phase duration box, checked by default. Unchecking
                                                                                                                                                                                                                // it adds "DURATION" to the list. It sits alone
                                                                                                                                                                                                                // under the paired rows in panel_3.
                                                                                                                                                                                                                chckbxDuration = new JCheckBox("phase duration");
                                                                                                                                                                                                                chckbxDuration.setEnabled(false);
                                                                                                                                                                                                                chckbxDuration.setSelected(true);
                                                                                                                                                                                                                // A separator pinned at 1 pixel wide next to he1 in
                                                                                                                                                                                                                // gl_panel_3. In the vertical group it shares the
                                                                                                                                                                                                                // top row with he1 and he2.
                                                                                                                                                                                                                JSeparator separator = new JSeparator();
                                                                                                                                                                                                                
                                                                                                                                                                                                                        // gl_panel_3 lays the checkboxes out in pairs:
                                                                                                                                                                                                                        // he1/he2 first, then rae1..4 beside lae1..4, then
                                                                                                                                                                                                                        // rle1..6 beside lle1..6, with the duration box
                                                                                                                                                                                                                        // alone underneath.
                                                                                                                                                                                                                        GroupLayout gl_panel_3 = new GroupLayout(panel_3);
                                                                                                                                                                                                                        // The right column starts 18 pixels after the wider
                                                                                                                                                                                                                        // left-hand item of each group. rae4 and the rle
                                                                                                                                                                                                                        // boxes share one parallel group so they left-align,
                                                                                                                                                                                                                        // and lae4 with the lle boxes forms the matching
                                                                                                                                                                                                                        // right column.
                                                                                                                                                                                                                        gl_panel_3.setHorizontalGroup(
                                                                                                                                                                                                                        	gl_panel_3.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                        		.addGroup(gl_panel_3.createSequentialGroup()
                                                                                                                                                                                                                        			.addContainerGap()
                                                                                                                                                                                                                        			.addGroup(gl_panel_3.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                        				.addGroup(gl_panel_3.createSequentialGroup()
                                                                                                                                                                                                                        					.addComponent(chckbxRae3)
                                                                                                                                                                                                                        					.addGap(18)
                                                                                                                                                                                                                        					.addComponent(chckbxLae3))
                                                                                                                                                                                                                        				.addGroup(gl_panel_3.createSequentialGroup()
                                                                                                                                                                                                                        					.addComponent(chckbxRae2)
                                                                                                                                                                                                                        					.addGap(18)
                                                                                                                                                                                                                        					.addComponent(chckbxLae2))
                                                                                                                                                                                                                        				.addGroup(gl_panel_3.createSequentialGroup()
                                                                                                                                                                                                                        					.addGroup(gl_panel_3.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                        						.addComponent(chckbxRae1)
                                                                                                                                                                                                                        						.addGroup(gl_panel_3.createSequentialGroup()
                                                                                                                                                                                                                        							.addComponent(chckbxHe1)
                                                                                                                                                                                                                        							.addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                        							.addComponent(separator, GroupLayout.PREFERRED_SIZE, 1, GroupLayout.PREFERRED_SIZE)))
                                                                                                                                                                                                                        					.addGap(18)
                                                                                                                                                                                                                        					.addGroup(gl_panel_3.createParallelGroup(Alignment.TRAILING)
                                                                                                                                                                                                                        						.addComponent(chckbxHe2, Alignment.LEADING)
                                                                                                                                                                                                                        						.addComponent(chckbxLae1, Alignment.LEADING)))
                                                                                                                                                                                                                        				.addGroup(gl_panel_3.createSequentialGroup()
                                                                                                                                                                                                                        					.addGroup(gl_panel_3.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                        						.addComponent(chckbxRae4)
                                                                                                                                                                                                                        						.addComponent(chckbxRle1)
                                                                                                                                                                                                                        						.addComponent(chckbxRle2)
                                                                                                                                                                                                                        						.addComponent(chckbxRle3)
                                                                                                                                                                                                                        						.addComponent(chckbxRle4)
                                                                                                                                                                                                                        						.addComponent(chckbxRle5)
                                                                                                                                                                                                                        						.addComponent(chckbxRle6))
                                                                                                                                                                                                                        					.addGap(18)
                                                                                                                                                                                                                        					.addGroup(gl_panel_3.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                        						.addComponent(chckbxLle6)
                                                                                                                                                                                                                        						.addComponent(chckbxLle5)
                                                                                                                                                                                                                        						.addComponent(chckbxLle4)
                                                                                                                                                                                                                        						.addComponent(chckbxLle3)
                                                                                                                                                                                                                        						.addComponent(chckbxLle2)
                                                                                                                                                                                                                        						.addComponent(chckbxLle1)
                                                                                                                                                                                                                        						.addComponent(chckbxLae4)))
                                                                                                                                                                                                                        				.addComponent(chckbxDuration))
                                                                                                                                                                                                                        			.addContainerGap(20, Short.MAX_VALUE))
                                                                                                                                                                                                                        );
                                                                                                                                                                                                                        // Each BASELINE group keeps a left and a right box
                                                                                                                                                                                                                        // on the same text line. Rows are separated by
                                                                                                                                                                                                                        // RELATED gaps, and the trailing container gap
                                                                                                                                                                                                                        // absorbs any extra height.
                                                                                                                                                                                                                        gl_panel_3.setVerticalGroup(
                                                                                                                                                                                                                        	gl_panel_3.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                        		.addGroup(gl_panel_3.createSequentialGroup()
                                                                                                                                                                                                                        			.addContainerGap()
                                                                                                                                                                                                                        			.addGroup(gl_panel_3.createParallelGroup(Alignment.TRAILING)
                                                                                                                                                                                                                        				.addGroup(gl_panel_3.createParallelGroup(Alignment.BASELINE)
                                                                                                                                                                                                                        					.addComponent(chckbxHe1)
                                                                                                                                                                                                                        					.addComponent(chckbxHe2))
                                                                                                                                                                                                                        				.addComponent(separator, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                                                                                                                                                                                        			.addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                        			.addGroup(gl_panel_3.createParallelGroup(Alignment.BASELINE)
                                                                                                                                                                                                                        				.addComponent(chckbxRae1)
                                                                                                                                                                                                                        				.addComponent(chckbxLae1))
                                                                                                                                                                                                                        			.addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                        			.addGroup(gl_panel_3.createParallelGroup(Alignment.BASELINE)
                                                                                                                                                                                                                        				.addComponent(chckbxRae2)
                                                                                                                                                                                                                        				.addComponent(chckbxLae2))
                                                                                                                                                                                                                        			.addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                        			.addGroup(gl_panel_3.createParallelGroup(Alignment.BASELINE)
                                                                                                                                                                                                                        				.addComponent(chckbxRae3)
                                                                                                                                                                                                                        				.addComponent(chckbxLae3))
                                                                                                                                                                                                                        			.addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                        			.addGroup(gl_panel_3.createParallelGroup(Alignment.BASELINE)
                                                                                                                                                                                                                        				.addComponent(chckbxRae4)
                                                                                                                                                                                                                        				.addComponent(chckbxLae4))
                                                                                                                                                                                                                        			.addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                        			.addGroup(gl_panel_3.createParallelGroup(Alignment.BASELINE)
                                                                                                                                                                                                                        				.addComponent(chckbxRle1)
                                                                                                                                                                                                                        				.addComponent(chckbxLle1))
                                                                                                                                                                                                                        			.addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                        			.addGroup(gl_panel_3.createParallelGroup(Alignment.BASELINE)
                                                                                                                                                                                                                        				.addComponent(chckbxRle2)
                                                                                                                                                                                                                        				.addComponent(chckbxLle2))
                                                                                                                                                                                                                        			.addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                        			.addGroup(gl_panel_3.createParallelGroup(Alignment.BASELINE)
                                                                                                                                                                                                                        				.addComponent(chckbxRle3)
                                                                                                                                                                                                                        				.addComponent(chckbxLle3))
                                                                                                                                                                                                                        			.addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                        			.addGroup(gl_panel_3.createParallelGroup(Alignment.BASELINE)
                                                                                                                                                                                                                        				.addComponent(chckbxRle4)
                                                                                                                                                                                                                        				.addComponent(chckbxLle4))
                                                                                                                                                                                                                        			.addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                        			.addGroup(gl_panel_3.createParallelGroup(Alignment.BASELINE)
                                                                                                                                                                                                                        				.addComponent(chckbxRle5)
                                                                                                                                                                                                                        				.addComponent(chckbxLle5))
                                                                                                                                                                                                                        			.addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                        			.addGroup(gl_panel_3.createParallelGroup(Alignment.BASELINE)
                                                                                                                                                                                                                        				.addComponent(chckbxRle6)
                                                                                                                                                                                                                        				.addComponent(chckbxLle6))
                                                                                                                                                                                                                        			.addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                        			.addComponent(chckbxDuration)
                                                                                                                                                                                                                        			.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                                                                                                                                                                                        );
                                                                                                                                                                                                                        // With its layout installed, panel_3 reports a
                                                                                                                                                                                                                        // preferred size computed from the grid, which
                                                                                                                                                                                                                        // gl_panel then uses unchanged through
                                                                                                                                                                                                                        // PREFERRED_SIZE, DEFAULT_SIZE, PREFERRED_SIZE.
                                                                                                                                                                                                                        panel_3.setLayout(gl_panel_3);
                                                                                                                                                                                                                        
                                                                                                                                                                                                                                // Roulette wheel starts disabled and, a few steps
                                                                                                                                                                                                                                // below, selected. It stands for random_type 1.
                                                                                                                                                                                                                                rdbtnRouletteWheel = new JRadioButton("Roulette wheel");
                                                                                                                                                                                                                                rdbtnRouletteWheel.setEnabled(false);
                                                                                                                                                                                                                                
                                                                                                                                                                                                                                        // Attached before the button joins the group and is
                                                                                                                                                                                                                                        // selected, so the setSelected(true) below does fire
                                                                                                                                                                                                                                        // it and writes 1, the value random_type already
                                                                                                                                                                                                                                        // holds.
                                                                                                                                                                                                                                        rdbtnRouletteWheel.addChangeListener(new ChangeListener() {
                                                                                                                                                                                                                                            public void stateChanged(ChangeEvent event) {
                                                                                                                                                                                                                                            	if (rdbtnRouletteWheel.isSelected()) random_type = 1;
                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                        });
                                                                                                                                                                                                                                        buttonGroup2.add(rdbtnRouletteWheel);
                                                                                                                                                                                                                                        // Selecting only after the listener and the group
                                                                                                                                                                                                                                        // are in place keeps the group's selection, this
                                                                                                                                                                                                                                        // radio and random_type consistent from the start.
                                                                                                                                                                                                                                        rdbtnRouletteWheel.setSelected(true);
                                                                                                                                                                                                                                        
                                                                                                                                                                                                                                                // Tournament stands for random_type 2 and starts
                                                                                                                                                                                                                                                // unselected, so a run uses 1 unless the user picks
                                                                                                                                                                                                                                                // this in an evolution mode.
                                                                                                                                                                                                                                                rdbtnTournament = new JRadioButton("Tournament");
                                                                                                                                                                                                                                                rdbtnTournament.setEnabled(false);
                                                                                                                                                                                                                                                // Like Roulette's listener, this writes only when
                                                                                                                                                                                                                                                // its own button is selected. The deselect event
                                                                                                                                                                                                                                                // raised when the user switches back to Roulette
                                                                                                                                                                                                                                                // therefore cannot reset random_type to 2.
                                                                                                                                                                                                                                                rdbtnTournament.addChangeListener(new ChangeListener() {
                                                                                                                                                                                                                                                        public void stateChanged(ChangeEvent e) {
                                                                                                                                                                                                                                                        	if (rdbtnTournament.isSelected()) random_type = 2;
                                                                                                                                                                                                                                                        }
                                                                                                                                                                                                                                        	});
                                                                                                                                                                                                                                        	buttonGroup2.add(rdbtnTournament);
                                                                                                                                                                                                                                        	
                                                                                                                                                                                                                                        		// gl_panel_2 stacks the two selection radios, with a
                                                                                                                                                                                                                                        		// wide trailing container gap preferring 174 pixels
                                                                                                                                                                                                                                        		// that keeps them against the left edge.
                                                                                                                                                                                                                                        		GroupLayout gl_panel_2 = new GroupLayout(panel_2);
                                                                                                                                                                                                                                        		gl_panel_2.setHorizontalGroup(
                                                                                                                                                                                                                                        			gl_panel_2.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                        				.addGroup(gl_panel_2.createSequentialGroup()
                                                                                                                                                                                                                                        					.addContainerGap()
                                                                                                                                                                                                                                        					.addGroup(gl_panel_2.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                        						.addComponent(rdbtnRouletteWheel)
                                                                                                                                                                                                                                        						.addComponent(rdbtnTournament))
                                                                                                                                                                                                                                        					.addContainerGap(174, Short.MAX_VALUE))
                                                                                                                                                                                                                                        		);
                                                                                                                                                                                                                                        		// The radios are separated by an UNRELATED gap and
                                                                                                                                                                                                                                        		// followed by a fixed 30-pixel gap; gl_panel still
                                                                                                                                                                                                                                        		// fixes the panel's height at 67.
                                                                                                                                                                                                                                        		gl_panel_2.setVerticalGroup(
                                                                                                                                                                                                                                        			gl_panel_2.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                        				.addGroup(gl_panel_2.createSequentialGroup()
                                                                                                                                                                                                                                        					.addContainerGap()
                                                                                                                                                                                                                                        					.addComponent(rdbtnRouletteWheel)
                                                                                                                                                                                                                                        					.addPreferredGap(ComponentPlacement.UNRELATED)
                                                                                                                                                                                                                                        					.addComponent(rdbtnTournament)
                                                                                                                                                                                                                                        					.addGap(30))
                                                                                                                                                                                                                                        		);
                                                                                                                                                                                                                                        		panel_2.setLayout(gl_panel_2);
                                                                                                                                                                                                                                        		// gl_panel is installed after the nested panels have
                                                                                                                                                                                                                                        		// their own layouts. Any order works as long as
                                                                                                                                                                                                                                        		// every layout is set before pack computes sizes.
                                                                                                                                                                                                                                        		panel.setLayout(gl_panel);
                                                                                                                                                                                                                                        		
                                                                                                                                                                                                                                        				// Caption above slider_time in jPanel1, placed in
                                                                                                                                                                                                                                        				// the column to the right of the two radio panels.
                                                                                                                                                                                                                                        				lblTestLenght = new JLabel("Test length in s");
                                                                                                                                                                                                                                        				// panel_4 will hold the three evolution radios under
                                                                                                                                                                                                                                        				// the "Evolution type" caption, framed like the
                                                                                                                                                                                                                                        				// other panels.
                                                                                                                                                                                                                                        				panel_4 = new JPanel();
                                                                                                                                                                                                                                        				panel_4.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
                                                                                                                                                                                                                                        				
                                                                                                                                                                                                                                        						// Kick easy test, test_type 5. Its handler enables
                                                                                                                                                                                                                                        						// the test fields but keeps the evolution fields
                                                                                                                                                                                                                                        						// off.
                                                                                                                                                                                                                                        						jRadioKickEasyTest = new JRadioButton("Kick easy test");
                                                                                                                                                                                                                                        						jRadioKickEasyTest.addActionListener(new java.awt.event.ActionListener() {
                                                                                                                                                                                                                                        							public void actionPerformed(java.awt.event.ActionEvent evt) {
                                                                                                                                                                                                                                        								jRadioKickEasyTestActionPerformed(evt);
                                                                                                                                                                                                                                        							}
                                                                                                                                                                                                                                        						});
                                                                                                                                                                                                                                        						// Joining buttonGroup1 makes it mutually exclusive
                                                                                                                                                                                                                                        						// with the Automatic, evolution and other easy-test
                                                                                                                                                                                                                                        						// radios.
                                                                                                                                                                                                                                        						buttonGroup1.add(jRadioKickEasyTest);
                                                                                                                                                                                                                                        						
                                                                                                                                                                                                                                        								// Walk easy test, test_type 6. Its handler also
                                                                                                                                                                                                                                        								// resets the player position to "-7:-7:0".
                                                                                                                                                                                                                                        								jRadioWalkEasyTest = new JRadioButton("Walk easy test");
                                                                                                                                                                                                                                        								jRadioWalkEasyTest.addActionListener(new java.awt.event.ActionListener() {
                                                                                                                                                                                                                                        									public void actionPerformed(java.awt.event.ActionEvent evt) {
                                                                                                                                                                                                                                        										jRadioWalkEasyTestActionPerformed(evt);
                                                                                                                                                                                                                                        									}
                                                                                                                                                                                                                                        								});
                                                                                                                                                                                                                                        								buttonGroup1.add(jRadioWalkEasyTest);
                                                                                                                                                                                                                                        								
                                                                                                                                                                                                                                        										// Sidestep easy test, test_type 7. Its handler
                                                                                                                                                                                                                                        										// resets the player position to "0:-5:0".
                                                                                                                                                                                                                                        										jRadioSidestepEasyTest = new JRadioButton("Sidestep easy test");
                                                                                                                                                                                                                                        										jRadioSidestepEasyTest.addActionListener(new java.awt.event.ActionListener() {
                                                                                                                                                                                                                                        											public void actionPerformed(java.awt.event.ActionEvent evt) {
                                                                                                                                                                                                                                        												jRadioSidestepEasyTestActionPerformed(evt);
                                                                                                                                                                                                                                        											}
                                                                                                                                                                                                                                        										});
                                                                                                                                                                                                                                        										buttonGroup1.add(jRadioSidestepEasyTest);
                                                                                                                                                                                                                                        										
                                                                                                                                                                                                                                        												// gl_panel_1 stacks Automatic test and the three
                                                                                                                                                                                                                                        												// easy tests in one column inside panel_1.
                                                                                                                                                                                                                                        												GroupLayout gl_panel_1 = new GroupLayout(panel_1);
                                                                                                                                                                                                                                        												// Automatic and Sidestep easy share a non-resizable
                                                                                                                                                                                                                                        												// parallel group, so both stretch to the wider of
                                                                                                                                                                                                                                        												// the two. The other two rows end in flexible
                                                                                                                                                                                                                                        												// container gaps preferring 44 and 38 pixels
                                                                                                                                                                                                                                        												// instead.
                                                                                                                                                                                                                                        												gl_panel_1.setHorizontalGroup(
                                                                                                                                                                                                                                        													gl_panel_1.createParallelGroup(Alignment.TRAILING)
                                                                                                                                                                                                                                        														.addGroup(gl_panel_1.createSequentialGroup()
                                                                                                                                                                                                                                        															.addContainerGap()
                                                                                                                                                                                                                                        															.addGroup(gl_panel_1.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                        																.addGroup(gl_panel_1.createSequentialGroup()
                                                                                                                                                                                                                                        																	.addComponent(jRadioKickEasyTest)
                                                                                                                                                                                                                                        																	.addContainerGap(44, Short.MAX_VALUE))
                                                                                                                                                                                                                                        																.addGroup(gl_panel_1.createSequentialGroup()
                                                                                                                                                                                                                                        																	.addComponent(jRadioWalkEasyTest)
                                                                                                                                                                                                                                        																	.addContainerGap(38, Short.MAX_VALUE))
                                                                                                                                                                                                                                        																.addGroup(gl_panel_1.createSequentialGroup()
                                                                                                                                                                                                                                        																	.addGroup(gl_panel_1.createParallelGroup(Alignment.TRAILING, false)
                                                                                                                                                                                                                                        																		.addComponent(jRadioAutomaticTest, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                                                                                                                                                                                                        																		.addComponent(jRadioSidestepEasyTest, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                                                                                                                                                                                                        																	.addContainerGap(20, Short.MAX_VALUE))))
                                                                                                                                                                                                                                        												);
                                                                                                                                                                                                                                        												// Automatic test is fixed at 23 pixels high.
                                                                                                                                                                                                                                        												// UNRELATED gaps separate the four rows, and a
                                                                                                                                                                                                                                        												// flexible container gap preferring 42 pixels closes
                                                                                                                                                                                                                                        												// the column.
                                                                                                                                                                                                                                        												gl_panel_1.setVerticalGroup(
                                                                                                                                                                                                                                        													gl_panel_1.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                        														.addGroup(gl_panel_1.createSequentialGroup()
                                                                                                                                                                                                                                        															.addComponent(jRadioAutomaticTest, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                        															.addPreferredGap(ComponentPlacement.UNRELATED)
                                                                                                                                                                                                                                        															.addComponent(jRadioKickEasyTest)
                                                                                                                                                                                                                                        															.addPreferredGap(ComponentPlacement.UNRELATED)
                                                                                                                                                                                                                                        															.addComponent(jRadioWalkEasyTest)
                                                                                                                                                                                                                                        															.addPreferredGap(ComponentPlacement.UNRELATED)
                                                                                                                                                                                                                                        															.addComponent(jRadioSidestepEasyTest)
                                                                                                                                                                                                                                        															.addContainerGap(42, Short.MAX_VALUE))
                                                                                                                                                                                                                                        												);
                                                                                                                                                                                                                                        												panel_1.setLayout(gl_panel_1);
                                                                                                                                                                                                                                        												
                                                                                                                                                                                                                                        														// Caption above panel_4, on the same baseline as
                                                                                                                                                                                                                                        														// lblTestType in the vertical group of gl_jPanel1.
                                                                                                                                                                                                                                        														lblEvolutionType = new JLabel("Evolution type");
                                                                                                                                                                                                                                        														
                                                                                                                                                                                                                                                // "Move path" caption on the left of the file row,
                                                                                                                                                                                                                                                // followed by the file button, the path field and
                                                                                                                                                                                                                                                // the revert button.
                                                                                                                                                                                                                                                JLabel lblOriginalMovePath = new JLabel("Move path");
                                                                                                                                                                                                                                                
                                                                                                                                                                                                                                                        // The text "select file" does not survive: setAction
                                                                                                                                                                                                                                                        // below takes the button's text from the action's
                                                                                                                                                                                                                                                        // NAME, "Choose", and its tooltip from
                                                                                                                                                                                                                                                        // SHORT_DESCRIPTION.
                                                                                                                                                                                                                                                        btnSelectFile = new JButton("select file");
                                                                                                                                                                                                                                                        btnSelectFile.setEnabled(false);
                                                                                                                                                                                                                                                        // setAction also copies the action's enabled state,
                                                                                                                                                                                                                                                        // which is true, so it undoes the setEnabled(false)
                                                                                                                                                                                                                                                        // just above. enabledTestFields(false) at the end of
                                                                                                                                                                                                                                                        // initComponents is what actually leaves the button
                                                                                                                                                                                                                                                        // disabled at start.
                                                                                                                                                                                                                                                        btnSelectFile.setAction(action);
                                                                                                                                                                                                                                                        
                                                                                                                                                                                                                                                                // Holds the chosen path. It is disabled and
                                                                                                                                                                                                                                                                // read-only, so the only writer is the chooser
                                                                                                                                                                                                                                                                // action, which either sets the path or clears it to
                                                                                                                                                                                                                                                                // "".
                                                                                                                                                                                                                                                                jTextFieldFile = new JTextField();
                                                                                                                                                                                                                                                                jTextFieldFile.setEnabled(false);
                                                                                                                                                                                                                                                                jTextFieldFile.setEditable(false);
                                                                                                                                                                                                                                                                // Ten columns set a preferred width, but gl_jPanel1
                                                                                                                                                                                                                                                                // overrides it by pinning the field at 270 pixels.
                                                                                                                                                                                                                                                                jTextFieldFile.setColumns(10);
                                                                                                                                                                                                                                                                
                                                                                                                                                                                                                                                                        jLabel5 = new JLabel();
                                                                                                                                                                                                                                                                        // jLabel5 captions slider_test and jLabel4 captions
                                                                                                                                                                                                                                                                        // slider_best; gl_jPanel1 separates them with a
                                                                                                                                                                                                                                                                        // flexible gap preferring 183 pixels.
                                                                                                                                                                                                                                                                        jLabel5.setText("Number of tests for one move");
                                                                                                                                                                                                                                                                        
                                                                                                                                                                                                                                                                                jLabel4 = new JLabel();
                                                                                                                                                                                                                                                                                jLabel4.setText("Number of best tests for calculating fitness");
                                                                                                                                                                                                                                                                                
                                                                                                                                                                                                                                                                                        // Test length in seconds on 0..50, starting at 15.
                                                                                                                                                                                                                                                                                        // Each handler except Automatic resets it to 10 or
                                                                                                                                                                                                                                                                                        // 15, and only enabledTestFields(true) enables it,
                                                                                                                                                                                                                                                                                        // so in Automatic test mode it stays disabled.
                                                                                                                                                                                                                                                                                        slider_time = new JSlider();
                                                                                                                                                                                                                                                                                        this.slider_time.setEnabled(false);
                                                                                                                                                                                                                                                                                        this.slider_time.setMajorTickSpacing(5);
                                                                                                                                                                                                                                                                                        this.slider_time.setMinorTickSpacing(1);
                                                                                                                                                                                                                                                                                        this.slider_time.setValue(15);
                                                                                                                                                                                                                                                                                        this.slider_time.setMaximum(50);
                                                                                                                                                                                                                                                                                        this.slider_time.setSnapToTicks(true);
                                                                                                                                                                                                                                                                                        this.slider_time.setPaintTicks(true);
                                                                                                                                                                                                                                                                                        this.slider_time.setPaintLabels(true);
                                                                                                                                                                                                                                                                                        
                                                                                                                                                                                                                                                                                                // Number of tests per move on 1..10, starting at 3.
                                                                                                                                                                                                                                                                                                // Its range and value are set before the listener is
                                                                                                                                                                                                                                                                                                // attached, so these setters fire no event while
                                                                                                                                                                                                                                                                                                // slider_best is still null.
                                                                                                                                                                                                                                                                                                slider_test = new JSlider();
                                                                                                                                                                                                                                                                                                this.slider_test.setEnabled(false);
                                                                                                                                                                                                                                                                                                this.slider_test.setMinimum(1);
                                                                                                                                                                                                                                                                                                this.slider_test.setMinorTickSpacing(1);
                                                                                                                                                                                                                                                                                                this.slider_test.setMajorTickSpacing(1);
                                                                                                                                                                                                                                                                                                this.slider_test.setValue(3);
                                                                                                                                                                                                                                                                                                this.slider_test.setMaximum(10);
                                                                                                                                                                                                                                                                                                this.slider_test.setSnapToTicks(true);
                                                                                                                                                                                                                                                                                                this.slider_test.setPaintTicks(true);
                                                                                                                                                                                                                                                                                                this.slider_test.setPaintLabels(true);
                                                                                                                                                                                                                                                                                                // Keeps slider_best's maximum equal to this slider's
                                                                                                                                                                                                                                                                                                // value, so the best count can never exceed the test
                                                                                                                                                                                                                                                                                                // count. If slider_test drops from 3 to 1,
                                                                                                                                                                                                                                                                                                // setMaximum(1) clamps slider_best's value to 1.
                                                                                                                                                                                                                                                                                                // Raising slider_test to 10 afterwards widens the
                                                                                                                                                                                                                                                                                                // range but leaves the value at 1.
                                                                                                                                                                                                                                                                                                slider_test.addChangeListener(new ChangeListener() {
                                                                                                                                                                                                                                                                                                    public void stateChanged(ChangeEvent event) {
                                                                                                                                                                                                                                                                                                    	// Reads the field slider_best when the event
                                                                                                                                                                                                                                                                                                    	// arrives, not when the listener is created. The
                                                                                                                                                                                                                                                                                                    	// listener exists before slider_best is assigned,
                                                                                                                                                                                                                                                                                                    	// which causes no error because no slider_test event
                                                                                                                                                                                                                                                                                                    	// occurs before that assignment.
                                                                                                                                                                                                                                                                                                    	slider_best.setMaximum(slider_test.getValue());
                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                });
                                                                                                                                                                                                                                                                                                
                                                                                                                                                                                                                                                                                                        // Number of best tests used for fitness. setValue(2)
                                                                                                                                                                                                                                                                                                        // lands inside the default 0..100 range, and
                                                                                                                                                                                                                                                                                                        // setMinimum(1) and setMaximum(3) then leave it at
                                                                                                                                                                                                                                                                                                        // 2. The maximum 3 equals slider_test's start value,
                                                                                                                                                                                                                                                                                                        // so best ≤ test holds before the listener first
                                                                                                                                                                                                                                                                                                        // fires.
                                                                                                                                                                                                                                                                                                        slider_best = new JSlider();
                                                                                                                                                                                                                                                                                                        this.slider_best.setEnabled(false);
                                                                                                                                                                                                                                                                                                        this.slider_best.setValue(2);
                                                                                                                                                                                                                                                                                                        this.slider_best.setMajorTickSpacing(1);
                                                                                                                                                                                                                                                                                                        this.slider_best.setMinorTickSpacing(1);
                                                                                                                                                                                                                                                                                                        this.slider_best.setMinimum(1);
                                                                                                                                                                                                                                                                                                        this.slider_best.setMaximum(3);
                                                                                                                                                                                                                                                                                                        this.slider_best.setSnapToTicks(true);
                                                                                                                                                                                                                                                                                                        this.slider_best.setPaintTicks(true);
                                                                                                                                                                                                                                                                                                        this.slider_best.setPaintLabels(true);
                                                                                                                                                                                                                                                                                                        
                                                                                                                                                                                                                                                                                                                // Revert move starts disabled. Only the chooser
                                                                                                                                                                                                                                                                                                                // action enables it, after a file is approved.
                                                                                                                                                                                                                                                                                                                btnRevertMove = new JButton("Revert move");
                                                                                                                                                                                                                                                                                                                btnRevertMove.setEnabled(false);
                                                                                                                                                                                                                                                                                                                
                                                                                                                                                                                                                                                                                                                        // A MouseListener rather than an ActionListener, so
                                                                                                                                                                                                                                                                                                                        // activating the button from the keyboard does not
                                                                                                                                                                                                                                                                                                                        // reach this code.
                                                                                                                                                                                                                                                                                                                        btnRevertMove.addMouseListener(new MouseAdapter() {
                                                                                                                                                                                                                                                                                                                            @Override
																																																																																																																																																							    	public void mouseClicked(MouseEvent event) {
                                                                                                                                                                                                                                                                                                                                // A disabled button still gets mouse clicks.
                                                                                                                                                                                                                                                                                                                                if (!btnRevertMove.isEnabled()) return;
                                                                                                                                                                                                                                                                                                                                // Builds a new Reversion on every click from the
                                                                                                                                                                                                                                                                                                                                // current file text. The path is whatever the
                                                                                                                                                                                                                                                                                                                                // chooser last set, since the field cannot be
                                                                                                                                                                                                                                                                                                                                // edited.
                                                                                                                                                                                                                                                                                                                                Reversion reversion = new Reversion(jTextFieldFile.getText());
                                                                                                                                                                                                                                                                                                                                // Runs on the event dispatch thread, so the dialog
                                                                                                                                                                                                                                                                                                                                // does not repaint or respond until reverseMove
                                                                                                                                                                                                                                                                                                                                // returns.
                                                                                                                                                                                                                                                                                                                                reversion.reverseMove();
                                                                                                                                                                                                                                                                                                                                
                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                        });
                                                                                                                                                                                                                                                                                                                        // gl_jPanel1 arranges the top panel. Headings and
                                                                                                                                                                                                                                                                                                                        // the position fields come first, with the test and
                                                                                                                                                                                                                                                                                                                        // evolution radio panels beside the position fields
                                                                                                                                                                                                                                                                                                                        // and test-length slider. The file row follows, then
                                                                                                                                                                                                                                                                                                                        // the two test-count sliders.
                                                                                                                                                                                                                                                                                                                        GroupLayout gl_jPanel1 = new GroupLayout(jPanel1);
                                                                                                                                                                                                                                                                                                                        // The player field is pinned at 128 pixels, and the
                                                                                                                                                                                                                                                                                                                        // ball field prefers 102 and may stretch.
                                                                                                                                                                                                                                                                                                                        // slider_test is fixed at 282 and slider_best at
                                                                                                                                                                                                                                                                                                                        // 250, with a gap preferring 26 pixels between them
                                                                                                                                                                                                                                                                                                                        // that may widen.
                                                                                                                                                                                                                                                                                                                        gl_jPanel1.setHorizontalGroup(
                                                                                                                                                                                                                                                                                                                                gl_jPanel1.createParallelGroup(Alignment.TRAILING)
                                                                                                                                                                                                                                                                                                                                        .addGroup(gl_jPanel1.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                .addGroup(gl_jPanel1.createParallelGroup(Alignment.TRAILING)
                                                                                                                                                                                                                                                                                                                                                        .addGroup(Alignment.LEADING, gl_jPanel1.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                                .addGroup(gl_jPanel1.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                                                                                                                        .addGroup(gl_jPanel1.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                                                .addGap(10)
                                                                                                                                                                                                                                                                                                                                                                                .addComponent(panel_1, GroupLayout.PREFERRED_SIZE, 145, GroupLayout.PREFERRED_SIZE))
                                                                                                                                                                                                                                                                                                                                                                        .addGroup(gl_jPanel1.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                                                .addContainerGap()
                                                                                                                                                                                                                                                                                                                                                                                .addComponent(lblTestType)))
                                                                                                                                                                                                                                                                                                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                                                                                                                                .addGroup(gl_jPanel1.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                                                                                                                        .addComponent(lblEvolutionType)
                                                                                                                                                                                                                                                                                                                                                                        .addComponent(panel_4, GroupLayout.PREFERRED_SIZE, 142, GroupLayout.PREFERRED_SIZE))
                                                                                                                                                                                                                                                                                                                                                                .addGap(25)
                                                                                                                                                                                                                                                                                                                                                                .addGroup(gl_jPanel1.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                                                                                                                        .addComponent(lblTestLenght)
                                                                                                                                                                                                                                                                                                                                                                        .addGroup(gl_jPanel1.createParallelGroup(Alignment.TRAILING)
                                                                                                                                                                                                                                                                                                                                                                                .addComponent(slider_time, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 240, Short.MAX_VALUE)
                                                                                                                                                                                                                                                                                                                                                                                .addGroup(Alignment.LEADING, gl_jPanel1.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                                                        .addComponent(jLabel1)
                                                                                                                                                                                                                                                                                                                                                                                        .addGap(36)
                                                                                                                                                                                                                                                                                                                                                                                        .addComponent(jLabel2))
                                                                                                                                                                                                                                                                                                                                                                                .addGroup(Alignment.LEADING, gl_jPanel1.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                                                        .addComponent(jTextFieldPlayer, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                                                                                                                                                                                                                                                                                                                                                                        .addComponent(jTextFieldBall, GroupLayout.DEFAULT_SIZE, 102, Short.MAX_VALUE)))))
                                                                                                                                                                                                                                                                                                                                                .addGroup(Alignment.LEADING, gl_jPanel1.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                        .addContainerGap()
                                                                                                                                                                                                                                                                                                                                                        .addGroup(gl_jPanel1.createParallelGroup(Alignment.TRAILING)
                                                                                                                                                                                                                                                                                                                                                                .addGroup(Alignment.LEADING, gl_jPanel1.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                                        .addComponent(slider_test, GroupLayout.PREFERRED_SIZE, 282, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED, 26, Short.MAX_VALUE)
                                                                                                                                                                                                                                                                                                                                                                        .addComponent(slider_best, GroupLayout.PREFERRED_SIZE, 250, GroupLayout.PREFERRED_SIZE))
                                                                                                                                                                                                                                                                                                                                                                .addGroup(Alignment.LEADING, gl_jPanel1.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                                        .addComponent(lblOriginalMovePath)
                                                                                                                                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                                                                                                                                        .addComponent(btnSelectFile, GroupLayout.PREFERRED_SIZE, 83, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                                                                                                                                                                                                                                                                                                                                                        .addComponent(jTextFieldFile, GroupLayout.PREFERRED_SIZE, 270, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                                                                                                                                        .addComponent(btnRevertMove, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))))
                                                                                                                                                                                                                                                                                                                                                .addGap(61))
                                                                                                                                                                                                                                                                                                                                        .addGroup(Alignment.LEADING, gl_jPanel1.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                .addContainerGap()
                                                                                                                                                                                                                                                                                                                                                .addComponent(jLabel5)
                                                                                                                                                                                                                                                                                                                                                .addPreferredGap(ComponentPlacement.RELATED, 183, Short.MAX_VALUE)
                                                                                                                                                                                                                                                                                                                                                .addComponent(jLabel4)
                                                                                                                                                                                                                                                                                                                                                .addGap(96))
                                                                                                                                                                                                                                                                                                                                        .addGroup(gl_jPanel1.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                .addContainerGap(231, Short.MAX_VALUE)
                                                                                                                                                                                                                                                                                                                                                .addComponent(lblTestingParameters, GroupLayout.PREFERRED_SIZE, 198, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                                                                                                                .addGap(200))
                                                                                                                                                                                                                                                                                                                        );
                                                                                                                                                                                                                                                                                                                        // panel_4 (minimum and preferred 0) and panel_1
                                                                                                                                                                                                                                                                                                                        // (preferred 116) share a non-resizable parallel
                                                                                                                                                                                                                                                                                                                        // group. Both are stretched to the taller preferred
                                                                                                                                                                                                                                                                                                                        // size, 116 pixels, so the two radio panels end
                                                                                                                                                                                                                                                                                                                        // level.
                                                                                                                                                                                                                                                                                                                        gl_jPanel1.setVerticalGroup(
                                                                                                                                                                                                                                                                                                                                gl_jPanel1.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                                                                                        .addGroup(gl_jPanel1.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                .addGap(6)
                                                                                                                                                                                                                                                                                                                                                .addComponent(lblTestingParameters)
                                                                                                                                                                                                                                                                                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                                                                                                                .addGroup(gl_jPanel1.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                                                                                                        .addGroup(gl_jPanel1.createParallelGroup(Alignment.BASELINE)
                                                                                                                                                                                                                                                                                                                                                                .addComponent(jLabel1)
                                                                                                                                                                                                                                                                                                                                                                .addComponent(jLabel2))
                                                                                                                                                                                                                                                                                                                                                        .addGroup(gl_jPanel1.createParallelGroup(Alignment.BASELINE)
                                                                                                                                                                                                                                                                                                                                                                .addComponent(lblEvolutionType)
                                                                                                                                                                                                                                                                                                                                                                .addComponent(lblTestType)))
                                                                                                                                                                                                                                                                                                                                                .addGap(6)
                                                                                                                                                                                                                                                                                                                                                .addGroup(gl_jPanel1.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                                                                                                        .addGroup(gl_jPanel1.createParallelGroup(Alignment.TRAILING, false)
                                                                                                                                                                                                                                                                                                                                                                .addComponent(panel_4, Alignment.LEADING, 0, 0, Short.MAX_VALUE)
                                                                                                                                                                                                                                                                                                                                                                .addComponent(panel_1, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 116, Short.MAX_VALUE))
                                                                                                                                                                                                                                                                                                                                                        .addGroup(gl_jPanel1.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                                .addGroup(gl_jPanel1.createParallelGroup(Alignment.BASELINE)
                                                                                                                                                                                                                                                                                                                                                                        .addComponent(jTextFieldPlayer, GroupLayout.PREFERRED_SIZE, 20, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                                                                                                                                        .addComponent(jTextFieldBall, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                                                                                                                                                                                                                                                                                                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                                                                                                                                                                                                                                                                                                                                .addComponent(lblTestLenght)
                                                                                                                                                                                                                                                                                                                                                                .addPreferredGap(ComponentPlacement.UNRELATED)
                                                                                                                                                                                                                                                                                                                                                                .addComponent(slider_time, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                                                                                                                                                                                                                                                                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                                                                                                                .addGroup(gl_jPanel1.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                                                                                                        .addComponent(lblOriginalMovePath)
                                                                                                                                                                                                                                                                                                                                                        .addGroup(gl_jPanel1.createParallelGroup(Alignment.BASELINE)
                                                                                                                                                                                                                                                                                                                                                                .addComponent(btnSelectFile)
                                                                                                                                                                                                                                                                                                                                                                .addComponent(btnRevertMove)
                                                                                                                                                                                                                                                                                                                                                                .addComponent(jTextFieldFile, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))
                                                                                                                                                                                                                                                                                                                                                .addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                                                                                                                .addGroup(gl_jPanel1.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                                                                                                        .addComponent(jLabel5)
                                                                                                                                                                                                                                                                                                                                                        .addComponent(jLabel4))
                                                                                                                                                                                                                                                                                                                                                .addGap(11)
                                                                                                                                                                                                                                                                                                                                                .addGroup(gl_jPanel1.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                                                                                                        .addComponent(slider_test, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                                                                                                                        .addComponent(slider_best, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                                                                                                                                                                                                                                                                                                                                .addGap(46))
                                                                                                                                                                                                                                                                                                                        );

                                                                                                                                                                                                                                                                                                                                // Sidestep evolution, test_type 4. Its handler sets
                                                                                                                                                                                                                                                                                                                                // the player position "0:-5:0", reselects crossing
                                                                                                                                                                                                                                                                                                                                // and sets test length 15.
                                                                                                                                                                                                                                                                                                                                jRadioSideStepEvolution = new JRadioButton();
                                                                                                                                                                                                                                                                                                                                buttonGroup1.add(jRadioSideStepEvolution);
                                                                                                                                                                                                                                                                                                                                jRadioSideStepEvolution.addActionListener(new java.awt.event.ActionListener() {

                                                                                                                                                                                                                                                                                                                                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                                                                                                                                                                                                                                                                                                                                        jRadioSideStepEvolutionActionPerformed(evt);
                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                });
                                                                                                                                                                                                                                                                                                                                jRadioSideStepEvolution.setText("Sidestep evolution");

                                                                                                                                                                                                                                                                                                                                        // Walk evolution, test_type 3. Its handler sets the
                                                                                                                                                                                                                                                                                                                                        // player position "-7:-7:0", clears crossing and
                                                                                                                                                                                                                                                                                                                                        // sets test length 15.
                                                                                                                                                                                                                                                                                                                                        jRadioWalkEvolution = new JRadioButton();
                                                                                                                                                                                                                                                                                                                                        buttonGroup1.add(jRadioWalkEvolution);
                                                                                                                                                                                                                                                                                                                                        jRadioWalkEvolution.addActionListener(new java.awt.event.ActionListener() {

                                                                                                                                                                                                                                                                                                                                            public void actionPerformed(java.awt.event.ActionEvent evt) {
                                                                                                                                                                                                                                                                                                                                                jRadioWalkEvolutionActionPerformed(evt);
                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                        });
                                                                                                                                                                                                                                                                                                                                        jRadioWalkEvolution.setText("Walk evolution");

                                                                                                                                                                                                                                                                                                                                                // Kick evolution, test_type 2. Its handler sets the
                                                                                                                                                                                                                                                                                                                                                // player position "-0.06:-0.3:0", reselects crossing
                                                                                                                                                                                                                                                                                                                                                // and sets test length 10.
                                                                                                                                                                                                                                                                                                                                                jRadioKickEvolution = new JRadioButton("Kick Evolution");
                                                                                                                                                                                                                                                                                                                                                jRadioKickEvolution.addActionListener(new java.awt.event.ActionListener() {

                                                                                                                                                                                                                                                                                                                                                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                                                                                                                                                                                                                                                                                                                                                        jRadioKickEvolutionActionPerformed(evt);
                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                });
                                                                                                                                                                                                                                                                                                                                                buttonGroup1.add(jRadioKickEvolution);
                                                                                                                                                                                                                                                                                                                                                // gl_panel_4 stacks the three evolution radios. Walk
                                                                                                                                                                                                                                                                                                                                                // is pinned at 105 pixels wide, Sidestep prefers 105
                                                                                                                                                                                                                                                                                                                                                // and may stretch, and container gaps take the rest
                                                                                                                                                                                                                                                                                                                                                // of the width.
                                                                                                                                                                                                                                                                                                                                                GroupLayout gl_panel_4 = new GroupLayout(panel_4);
                                                                                                                                                                                                                                                                                                                                                gl_panel_4.setHorizontalGroup(
                                                                                                                                                                                                                                                                                                                                                        gl_panel_4.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                                                                                                                .addGroup(gl_panel_4.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                                        .addContainerGap()
                                                                                                                                                                                                                                                                                                                                                                        .addGroup(gl_panel_4.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                                                                                                                                .addGroup(gl_panel_4.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                                                        .addComponent(jRadioKickEvolution)
                                                                                                                                                                                                                                                                                                                                                                                        .addContainerGap())
                                                                                                                                                                                                                                                                                                                                                                                .addGroup(gl_panel_4.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                                                        .addComponent(jRadioWalkEvolution, GroupLayout.PREFERRED_SIZE, 105, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                                                                                                                                                        .addContainerGap(121, Short.MAX_VALUE))
                                                                                                                                                                                                                                                                                                                                                                                .addGroup(gl_panel_4.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                                                        .addComponent(jRadioSideStepEvolution, GroupLayout.PREFERRED_SIZE, 105, Short.MAX_VALUE)
                                                                                                                                                                                                                                                                                                                                                                                        .addContainerGap())))
                                                                                                                                                                                                                                                                                                                                                );
                                                                                                                                                                                                                                                                                                                                                // Vertically the radios are separated by UNRELATED
                                                                                                                                                                                                                                                                                                                                                // gaps, with a flexible gap preferring 68 pixels
                                                                                                                                                                                                                                                                                                                                                // below them.
                                                                                                                                                                                                                                                                                                                                                gl_panel_4.setVerticalGroup(
                                                                                                                                                                                                                                                                                                                                                        gl_panel_4.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                                                                                                                .addGroup(gl_panel_4.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                                        .addComponent(jRadioKickEvolution)
                                                                                                                                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                                                                                                                                                                                                                                                                                                                                                        .addComponent(jRadioWalkEvolution)
                                                                                                                                                                                                                                                                                                                                                                        .addPreferredGap(ComponentPlacement.UNRELATED)
                                                                                                                                                                                                                                                                                                                                                                        .addComponent(jRadioSideStepEvolution)
                                                                                                                                                                                                                                                                                                                                                                        .addContainerGap(68, Short.MAX_VALUE))
                                                                                                                                                                                                                                                                                                                                                );
                                                                                                                                                                                                                                                                                                                                                panel_4.setLayout(gl_panel_4);
                                                                                                                                                                                                                                                                                                                                                // gl_jPanel1 was filled in earlier, before panel_4's
                                                                                                                                                                                                                                                                                                                                                // radios existed. That is allowed because it places
                                                                                                                                                                                                                                                                                                                                                // panel_4 as a single component, and panel_4's
                                                                                                                                                                                                                                                                                                                                                // contents come from gl_panel_4.
                                                                                                                                                                                                                                                                                                                                                jPanel1.setLayout(gl_jPanel1);

                                                                                                                                                                                                                                                                                                                                                // Stop ends the run through stopTesting and restores
                                                                                                                                                                                                                                                                                                                                                // the button states that held before Start.
                                                                                                                                                                                                                                                                                                                                                jButtonStop = new JButton();
                                                                                                                                                                                                                                                                                                                                                jButtonStop.setText("Stop");
                                                                                                                                                                                                                                                                                                                                                // Stop and Update start disabled and are enabled
                                                                                                                                                                                                                                                                                                                                                // together by a successful Start, which is what
                                                                                                                                                                                                                                                                                                                                                // guarantees that testing is set when they run.
                                                                                                                                                                                                                                                                                                                                                this.jButtonStop.setEnabled(false);
                                                                                                                                                                                                                                                                                                                                                // Delegates to jButtonStopActionPerformed. No
                                                                                                                                                                                                                                                                                                                                                // exception is caught here, so if stopTesting
                                                                                                                                                                                                                                                                                                                                                // throws, the state changes after it in that handler
                                                                                                                                                                                                                                                                                                                                                // do not run.
                                                                                                                                                                                                                                                                                                                                                jButtonStop.addActionListener(new java.awt.event.ActionListener() {

                                                                                                                                                                                                                                                                                                                                                    public void actionPerformed(java.awt.event.ActionEvent evt) {
                                                                                                                                                                                                                                                                                                                                                        jButtonStopActionPerformed(evt);
                                                                                                                                                                                                                                                                                                                                                    }
                                                                                                                                                                                                                                                                                                                                                });

                                                                                                                                                                                                                                                                                                                                                        // Update resends the changeable settings to the
                                                                                                                                                                                                                                                                                                                                                        // running test through updateTesting. It is disabled
                                                                                                                                                                                                                                                                                                                                                        // until a Start succeeds.
                                                                                                                                                                                                                                                                                                                                                        jButtonUpdate = new JButton("Update");
                                                                                                                                                                                                                                                                                                                                                        jButtonUpdate.addActionListener(new java.awt.event.ActionListener() {

                                                                                                                                                                                                                                                                                                                                                            public void actionPerformed(java.awt.event.ActionEvent e) {
                                                                                                                                                                                                                                                                                                                                                                jButtonUpdateActionPerformed(e);
                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                        });
                                                                                                                                                                                                                                                                                                                                                        this.jButtonUpdate.setEnabled(false);

                                                                                                                                                                                                                                                                                                                                                        // Start is the only one of the three buttons enabled
                                                                                                                                                                                                                                                                                                                                                        // at first.
                                                                                                                                                                                                                                                                                                                                                        jButtonStart = new JButton();
                                                                                                                                                                                                                                                                                                                                                        jButtonStart.setText("Start");
                                                                                                                                                                                                                                                                                                                                                        // jButtonStartActionPerformed declares four checked
                                                                                                                                                                                                                                                                                                                                                        // exceptions. The listener catches each, prints its
                                                                                                                                                                                                                                                                                                                                                        // stack trace and leaves the dialog as it was, so
                                                                                                                                                                                                                                                                                                                                                        // the window shows no message.
                                                                                                                                                                                                                                                                                                                                                        jButtonStart.addActionListener(new java.awt.event.ActionListener() {

                                                                                                                                                                                                                                                                                                                                                            public void actionPerformed(java.awt.event.ActionEvent evt) {
                                                                                                                                                                                                                                                                                                                                                            	// Unchecked exceptions, such as a
                                                                                                                                                                                                                                                                                                                                                            	// NumberFormatException from Integer.parseInt or
                                                                                                                                                                                                                                                                                                                                                            	// getPoint3D, are not among the four caught types
                                                                                                                                                                                                                                                                                                                                                            	// and propagate out of this listener.
                                                                                                                                                                                                                                                                                                                                                            	try {
                                                                                                                                                                                                                                                                                                                                                            		jButtonStartActionPerformed(evt);
                                                                                                                                                                                                                                                                                                                                                            	} catch (XPathExpressionException e) {
                                                                                                                                                                                                                                                                                                                                                            		e.printStackTrace();
                                                                                                                                                                                                                                                                                                                                                            	} catch (SAXException e) {
                                                                                                                                                                                                                                                                                                                                                            		e.printStackTrace();
                                                                                                                                                                                                                                                                                                                                                            	} catch (IOException e) {
                                                                                                                                                                                                                                                                                                                                                            		e.printStackTrace();
                                                                                                                                                                                                                                                                                                                                                            	} catch (ParserConfigurationException e) {
                                                                                                                                                                                                                                                                                                                                                            		e.printStackTrace();
                                                                                                                                                                                                                                                                                                                                                            	}
                                                                                                                                                                                                                                                                                                                                                            }
                                                                                                                                                                                                                                                                                                                                                        });
                                                                                                                                                                                                                                                                                                                                                        // The content pane gets its own GroupLayout, with
                                                                                                                                                                                                                                                                                                                                                        // jPanel1 above panel and the Start, Update and Stop
                                                                                                                                                                                                                                                                                                                                                        // buttons in one row below.
                                                                                                                                                                                                                                                                                                                                                        GroupLayout groupLayout = new GroupLayout(getContentPane());
                                                                                                                                                                                                                                                                                                                                                        // jPanel1 and panel prefer 613 pixels and stretch
                                                                                                                                                                                                                                                                                                                                                        // together. A fixed 434-pixel gap follows them, and
                                                                                                                                                                                                                                                                                                                                                        // the button row ends in a container gap preferring
                                                                                                                                                                                                                                                                                                                                                        // 666 pixels, so the preferred dialog width is far
                                                                                                                                                                                                                                                                                                                                                        // wider than the panels.
                                                                                                                                                                                                                                                                                                                                                        groupLayout.setHorizontalGroup(
                                                                                                                                                                                                                                                                                                                                                        	groupLayout.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                                                                                                        		.addGroup(groupLayout.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                        			.addGap(149)
                                                                                                                                                                                                                                                                                                                                                        			.addComponent(jButtonStart, GroupLayout.PREFERRED_SIZE, 66, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                                                                                                                        			.addGap(18)
                                                                                                                                                                                                                                                                                                                                                        			.addComponent(jButtonUpdate)
                                                                                                                                                                                                                                                                                                                                                        			.addGap(18)
                                                                                                                                                                                                                                                                                                                                                        			.addComponent(jButtonStop, GroupLayout.PREFERRED_SIZE, 73, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                                                                                                                        			.addContainerGap(666, Short.MAX_VALUE))
                                                                                                                                                                                                                                                                                                                                                        		.addGroup(Alignment.TRAILING, groupLayout.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                        			.addContainerGap()
                                                                                                                                                                                                                                                                                                                                                        			.addGroup(groupLayout.createParallelGroup(Alignment.TRAILING)
                                                                                                                                                                                                                                                                                                                                                        				.addComponent(jPanel1, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 613, Short.MAX_VALUE)
                                                                                                                                                                                                                                                                                                                                                        				.addComponent(panel, GroupLayout.DEFAULT_SIZE, 613, Short.MAX_VALUE))
                                                                                                                                                                                                                                                                                                                                                        			.addGap(434))
                                                                                                                                                                                                                                                                                                                                                        );
                                                                                                                                                                                                                                                                                                                                                        // Vertically, jPanel1 is fixed at 288 pixels and
                                                                                                                                                                                                                                                                                                                                                        // panel at 356, followed by the three buttons on one
                                                                                                                                                                                                                                                                                                                                                        // baseline and a 31-pixel bottom gap.
                                                                                                                                                                                                                                                                                                                                                        groupLayout.setVerticalGroup(
                                                                                                                                                                                                                                                                                                                                                        	groupLayout.createParallelGroup(Alignment.LEADING)
                                                                                                                                                                                                                                                                                                                                                        		.addGroup(groupLayout.createSequentialGroup()
                                                                                                                                                                                                                                                                                                                                                        			.addContainerGap()
                                                                                                                                                                                                                                                                                                                                                        			.addComponent(jPanel1, GroupLayout.PREFERRED_SIZE, 288, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                                                                                                                        			.addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                                                                                                                        			.addComponent(panel, GroupLayout.PREFERRED_SIZE, 356, GroupLayout.PREFERRED_SIZE)
                                                                                                                                                                                                                                                                                                                                                        			.addPreferredGap(ComponentPlacement.RELATED)
                                                                                                                                                                                                                                                                                                                                                        			.addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
                                                                                                                                                                                                                                                                                                                                                        				.addComponent(jButtonStart)
                                                                                                                                                                                                                                                                                                                                                        				.addComponent(jButtonUpdate)
                                                                                                                                                                                                                                                                                                                                                        				.addComponent(jButtonStop))
                                                                                                                                                                                                                                                                                                                                                        			.addGap(31))
                                                                                                                                                                                                                                                                                                                                                        );
                                                                                                                                                                                                                                                                                                                                                        // The layout must be installed before pack, which
                                                                                                                                                                                                                                                                                                                                                        // sizes the dialog from it.
                                                                                                                                                                                                                                                                                                                                                        getContentPane().setLayout(groupLayout);

                                                                                                                                                                                                                                                                                                                                                        // pack sizes the dialog to the preferred sizes
                                                                                                                                                                                                                                                                                                                                                        // computed from the layouts built above.
                                                                                                                                                                                                                                                                                                                                                        pack();
                                                                                                                                                                                                                                                                                                                                                        // Runs last because it dereferences every evolution
                                                                                                                                                                                                                                                                                                                                                        // control. For each control it lists, the enabled
                                                                                                                                                                                                                                                                                                                                                        // state at start is decided here rather than by the
                                                                                                                                                                                                                                                                                                                                                        // individual setEnabled(false) calls above, matching
                                                                                                                                                                                                                                                                                                                                                        // the Automatic test mode that is selected.
                                                                                                                                                                                                                                                                                                                                                        enabledEvolutionFields(false);
                                                                                                                                                                                                                                                                                                                                                        // Turns off btnSelectFile, which setAction had
                                                                                                                                                                                                                                                                                                                                                        // re-enabled, and slider_time.
                                                                                                                                                                                                                                                                                                                                                        enabledTestFields(false);
    }

    /**
     * Stop handler: ends the run, swaps the three buttons back and unlocks the test-type radios
     * and the file button. The evolution controls keep whatever enabled state the chosen mode gave
     * them.
     */
    private void jButtonStopActionPerformed(java.awt.event.ActionEvent evt) {
        // Called before any button state changes, so if it throws, Start stays disabled and Update
        // and Stop stay enabled.
        testing.stopTesting();
        this.jButtonStart.setEnabled(true);
        this.jButtonUpdate.setEnabled(false);
        this.jButtonStop.setEnabled(false);
        // Reopens the controls whose values only startTesting reads: the seven test-type radios
        // and the file button.
        enableUnchangeableFields(true);
        
    }

    /**
     * Update handler: reads the current values from the dialog and sends them to the existing run.
     * It does not call formValidation, so an empty or non-numeric generation or population text
     * raises NumberFormatException before updateTesting is reached.
     */
    private void jButtonUpdateActionPerformed(java.awt.event.ActionEvent evt) {
        // Same arguments in the same order as startTesting, minus test_type and the file path,
        // which stay locked while a run is active. A change to either signature must keep these
        // two lists aligned, since several neighbouring parameters share a type.
        testing.updateTesting(getPoint3D(this.jTextFieldPlayer.getText()),
                getPoint3D(this.jTextFieldBall.getText()),
                this.slider_time.getValue(),
                Integer.parseInt(this.jTextFieldGeneration.getText()),
                Integer.parseInt(this.jTextFieldPopulation.getText()),
                this.slider_test.getValue(),
                this.slider_best.getValue(),
                this.slider_mutate_chance.getValue(),
                this.slider_mutants.getValue(),
                this.random_type,
                this.checkBoxElite.isSelected(),
                this.checkBoxCrossing.isSelected(),
                getDisabledItems(),
                this.useGaussian,
                this.slider_eff.getValue(),
                this.slider_dur.getValue()
                );
    }

    /**
     * Starts a run only if formValidation passes, using a fresh Testing instance. The field testing is replaced
     * on every successful Start, so Stop and Update always act on the most recent run. If
     * startTesting throws, the button state below is never reached, and Start stays enabled with
     * Update and Stop disabled.
     */
    private void jButtonStartActionPerformed(java.awt.event.ActionEvent evt) throws XPathExpressionException, SAXException, IOException, ParserConfigurationException {
        // Here we call tester class

        if(formValidation()){
            // The field testing is set only here. Update and Stop call methods on it, and both buttons are
            // enabled only after this assignment succeeds, so testing is non-null whenever they can
            // fire.
            testing = new Testing();
            // Arguments are evaluated left to right before the call, and testing already holds the
            // new instance. A parse failure in any argument therefore leaves that unstarted
            // Testing in the field with the buttons unchanged. The order must match startTesting's
            // parameters exactly, because swapping two int sliders would still compile.
            testing.startTesting(test_type,getPoint3D(this.jTextFieldPlayer.getText()),
                    getPoint3D(this.jTextFieldBall.getText()),
                    this.slider_time.getValue(),
                    Integer.parseInt(this.jTextFieldGeneration.getText()),
                    Integer.parseInt(this.jTextFieldPopulation.getText()),
                    this.slider_test.getValue(),
                    this.slider_best.getValue(),
                    this.jTextFieldFile.getText(),
                    this.slider_mutate_chance.getValue(),
                    this.slider_mutants.getValue(),
                    this.random_type,
                    this.checkBoxElite.isSelected(),
                    this.checkBoxCrossing.isSelected(),
                    getDisabledItems(),
                    this.useGaussian,
                    this.slider_eff.getValue(),
                    this.slider_dur.getValue()
                    );

            // Runs only after startTesting returns normally. It swaps which buttons are live, so
            // Start cannot be pressed twice for one run and Update or Stop cannot be pressed
            // before testing exists.
            this.jButtonStart.setEnabled(false);
            this.jButtonUpdate.setEnabled(true);
            this.jButtonStop.setEnabled(true);
            // Locks the test-type radios and the file button while the run is active. The
            // evolution parameters stay enabled so Update can send new values.
            enableUnchangeableFields(false);
        }
    }

/**
 * Automatic test: both control groups are disabled and test_type becomes 1. The player text, test
 * length and crossing flag keep whatever the previous mode set, and are still sent at Start.
 */
private void jRadioAutomaticTestActionPerformed(java.awt.event.ActionEvent evt) {
        enabledEvolutionFields(false);
        enabledTestFields(false);
        this.test_type = 1;
        // Prints the chosen code to standard output on every selection, including a re-click on
        // the already selected radio; the other test-type handlers do the same.
        System.out.println("test_type: " + this.test_type);
    }

    /**
     * Kick evolution: enables both groups, sets test_type 2, reselects crossing, and resets the
     * player position and test length. Clicking the already selected radio runs this again and
     * discards edits to those three values.
     */
    private void jRadioKickEvolutionActionPerformed(java.awt.event.ActionEvent evt) {
        enabledEvolutionFields(true);
        enabledTestFields(true);
        this.test_type = 2;
        this.checkBoxCrossing.setSelected(true);
        // getPoint3D reads this as x = -0.3, y = -0.06, z = 0.
        this.jTextFieldPlayer.setText("-0.06:-0.3:0");
        System.out.println("test_type: " + this.test_type);
        this.slider_time.setValue(10);
    }

    /**
     * Walk evolution: test_type 3 with crossing cleared, unlike the kick and sidestep evolutions,
     * which both select it.
     */
    private void jRadioWalkEvolutionActionPerformed(java.awt.event.ActionEvent evt) {
        enabledEvolutionFields(true);
        enabledTestFields(true);
        this.test_type = 3;
        this.checkBoxCrossing.setSelected(false);
        System.out.println("test_type: " + this.test_type);
        // Read as x = -7, y = -7, z = 0. With equal first two numbers, the exchange in getPoint3D
        // has no effect here.
        this.jTextFieldPlayer.setText("-7:-7:0");
        this.slider_time.setValue(15);
    }

    /**
     * Sidestep evolution: enables both groups and sets test_type 4 with crossing selected.
     */
    private void jRadioSideStepEvolutionActionPerformed(java.awt.event.ActionEvent evt) {
        enabledEvolutionFields(true);
        enabledTestFields(true);
        this.test_type = 4;
        this.checkBoxCrossing.setSelected(true);
        System.out.println("test_type: " + this.test_type);
        // Read by getPoint3D as x = -5, y = 0, z = 0, because the second number becomes x.
        this.jTextFieldPlayer.setText("0:-5:0");
        this.slider_time.setValue(15);

    }

    /**
     * Kick easy test: evolution controls off, file button and test length on, test_type 5. Unlike
     * the other two easy tests, it leaves the player position as the previous mode set it.
     */
    private void jRadioKickEasyTestActionPerformed(java.awt.event.ActionEvent evt) {
        enabledEvolutionFields(false);
        // enabledTestFields(true) is what lets the user pick a file in this mode, and
        // formValidation requires a file before Start succeeds.
        enabledTestFields(true);
        this.test_type = 5;
        System.out.println("test_type: " + this.test_type);
        this.slider_time.setValue(10);
    }

    /**
     * Walk easy test: test_type 6, the same player position as Walk evolution, but test length 10
     * rather than 15.
     */
    private void jRadioWalkEasyTestActionPerformed(java.awt.event.ActionEvent evt) {
        enabledEvolutionFields(false);
        enabledTestFields(true);
        this.jTextFieldPlayer.setText("-7:-7:0");
        // Only the enabled state changes here. The crossing checkbox keeps its selection, so the
        // flag sent to startTesting is whatever state it was last left in.
        this.checkBoxCrossing.setEnabled(false);
        this.test_type = 6;
        System.out.println("test_type: " + this.test_type);
        this.slider_time.setValue(10);
    }

    /**
     * Sidestep easy test: test_type 7, with the same player position as Sidestep evolution and a
     * 10-second test length.
     */
    private void jRadioSidestepEasyTestActionPerformed(java.awt.event.ActionEvent evt) {
        enabledEvolutionFields(false);
        enabledTestFields(true);
        this.jTextFieldPlayer.setText("0:-5:0");
        this.test_type = 7;
        System.out.println("test_type: " + this.test_type);
        this.slider_time.setValue(10);
    }

    /**
     * Toggles the two controls used by every mode except Automatic: the file button and the test
     * length slider. enableUnchangeableFields also writes btnSelectFile, and whichever ran last
     * decides its state.
     */
    private void enabledTestFields(boolean what){
        this.btnSelectFile.setEnabled(what);
        this.slider_time.setEnabled(what);
    }

    /**
     * Toggles every evolution parameter together: the two count fields, the tests, best tests,
     * mutation chance and mutants sliders, both radio pairs, crossing and elite, the two range
     * sliders and all 23 mutation checkboxes. Disabling never changes a value, so disabled
     * controls still feed their values to Start and Update.
     */
    private void enabledEvolutionFields(boolean what){
        this.slider_test.setEnabled(what);
        this.slider_best.setEnabled(what);
        this.jTextFieldGeneration.setEnabled(what);
        this.jTextFieldPopulation.setEnabled(what);
        this.slider_mutate_chance.setEnabled(what);
        this.slider_mutants.setEnabled(what);

        // The radio pairs are only enabled or disabled here, so their selection, random_type and
        // useGaussian stay as they were.
        this.rdbtnRouletteWheel.setEnabled(what);
        this.rdbtnTournament.setEnabled(what);
        
        this.checkBoxCrossing.setEnabled(what);
        this.checkBoxElite.setEnabled(what);
        
        rdbtnClassic.setEnabled(what);
        rdbtnGaussian.setEnabled(what);
        
        this.slider_eff.setEnabled(what);
        this.slider_dur.setEnabled(what);

        // Enabling the checkboxes leaves their checks alone, so he1 and he2 stay unchecked until
        // the user checks them.
        this.chckbxHe1.setEnabled(what);
        this.chckbxHe2.setEnabled(what);
        
        this.chckbxLae1.setEnabled(what);
        this.chckbxLae2.setEnabled(what);
        this.chckbxLae3.setEnabled(what);
        this.chckbxLae4.setEnabled(what);
        
        this.chckbxRae1.setEnabled(what);
        this.chckbxRae2.setEnabled(what);
        this.chckbxRae3.setEnabled(what);
        this.chckbxRae4.setEnabled(what);
        
        this.chckbxLle1.setEnabled(what);
        this.chckbxLle2.setEnabled(what);
        this.chckbxLle3.setEnabled(what);
        this.chckbxLle4.setEnabled(what);
        this.chckbxLle5.setEnabled(what);
        this.chckbxLle6.setEnabled(what);
        
        this.chckbxRle1.setEnabled(what);
        this.chckbxRle2.setEnabled(what);
        this.chckbxRle3.setEnabled(what);
        this.chckbxRle4.setEnabled(what);
        this.chckbxRle5.setEnabled(what);
        this.chckbxRle6.setEnabled(what);
        
        this.chckbxDuration.setEnabled(what);

    }

    /**
     * Toggles the controls whose choices startTesting takes and updateTesting does not: the seven
     * test-type radios and the file button. It is called with false after a successful Start and
     * with true after Stop.
     */
    private void enableUnchangeableFields(boolean what){
        this.jRadioAutomaticTest.setEnabled(what);
        this.jRadioWalkEvolution.setEnabled(what);
        this.jRadioSideStepEvolution.setEnabled(what);
        this.jRadioKickEvolution.setEnabled(what);
        this.jRadioKickEasyTest.setEnabled(what);
        this.jRadioWalkEasyTest.setEnabled(what);
        this.jRadioSidestepEasyTest.setEnabled(what);
        // btnRevertMove is not touched here, so it keeps the state the file chooser last gave it,
        // during a run as well.
        this.btnSelectFile.setEnabled(what);
    }
    
    /**
     * Builds a list of the names of the unchecked mutation boxes in a fixed order: HE1, HE2, LAE1
     * to LAE4, RAE1 to RAE4, LLE1 to LLE6, RLE1 to RLE6, DURATION. With the default checks it
     * returns ["HE1", "HE2"]; unchecking lle3 too gives ["HE1", "HE2", "LLE3"]. It holds 0 to 23
     * names, with no duplicates.
     */
    private List<String> getDisabledItems(){
    	// A fresh list on each call, so Start and Update each pass their own list built from the
    	// checkboxes at that moment.
    	List<String> blackList = new ArrayList<String>();
        // The test reads isSelected, which ignores the enabled state, so in modes where the boxes
        // are disabled their checks still decide the list.
        if(!this.chckbxHe1.isSelected()){
        	blackList.add("HE1");
        }
        if(!this.chckbxHe2.isSelected()){
        	blackList.add("HE2");
        }
        if(!this.chckbxLae1.isSelected()){
        	blackList.add("LAE1");
        }
        if(!this.chckbxLae2.isSelected()){
        	blackList.add("LAE2");
        }
        if(!this.chckbxLae3.isSelected()){
        	blackList.add("LAE3");
        }
        if(!this.chckbxLae4.isSelected()){
        	blackList.add("LAE4");
        }
        if(!this.chckbxRae1.isSelected()){
        	blackList.add("RAE1");
        }
        if(!this.chckbxRae2.isSelected()){
        	blackList.add("RAE2");
        }
        if(!this.chckbxRae3.isSelected()){
        	blackList.add("RAE3");
        }
        if(!this.chckbxRae4.isSelected()){
        	blackList.add("RAE4");
        }
        if(!this.chckbxLle1.isSelected()){
        	blackList.add("LLE1");
        }
        if(!this.chckbxLle2.isSelected()){
        	blackList.add("LLE2");
        }
        if(!this.chckbxLle3.isSelected()){
        	blackList.add("LLE3");
        }
        if(!this.chckbxLle4.isSelected()){
        	blackList.add("LLE4");
        }
        if(!this.chckbxLle5.isSelected()){
        	blackList.add("LLE5");
        }
        if(!this.chckbxLle6.isSelected()){
        	blackList.add("LLE6");
        }
        if(!this.chckbxRle1.isSelected()){
        	blackList.add("RLE1");
        }
        if(!this.chckbxRle2.isSelected()){
        	blackList.add("RLE2");
        }
        if(!this.chckbxRle3.isSelected()){
        	blackList.add("RLE3");
        }
        if(!this.chckbxRle4.isSelected()){
        	blackList.add("RLE4");
        }
        if(!this.chckbxRle5.isSelected()){
        	blackList.add("RLE5");
        }
        if(!this.chckbxRle6.isSelected()){
        	blackList.add("RLE6");
        }
        // Duration is reported as "DURATION", the only name without a trailing number.
        if(!this.chckbxDuration.isSelected()){
        	blackList.add("DURATION");
        }
        // Empty when every box is checked, never null.
        return blackList;
    }
    
    /**
     * Parses "a:b:c" into a Point3D, with x from the second part, y from the first and z from the
     * third: "-0.05:-0.25:0" gives x = -0.25, y = -0.05, z = 0. Each part goes through the Double
     * constructor, which ignores surrounding whitespace and throws NumberFormatException for
     * non-numeric text, such as the empty middle part of "1::3".
     */
    private Point3D getPoint3D(String coords){
        // String.split treats ":" as a literal in its regular expression and drops trailing empty
        // strings, so "1:2:" yields only two parts.
        String [] pole=coords.split(":");
        // A wrong count only prints a message, and parsing continues. With four parts the fourth
        // is ignored; with fewer than three, reading the missing index throws
        // ArrayIndexOutOfBoundsException.
        if(pole.length!=3){
            System.out.println("split fail");
        }
        double x,y,z;
        // The second colon-separated number becomes x. Together with the next line, this exchanges
        // the first two numbers of the text.
        x=new Double(pole[1]);
        y=new Double(pole[0]);
        z=new Double(pole[2]);
        return new Point3D(x,y,z);
    }

    /**
     * Standalone entry point: selects the Nimbus look and feel if it is installed, then builds and
     * shows the dialog on the event dispatch thread.
     */
    public static void main(String args[]) {
        try {
            // Scans the installed look-and-feels and stops at the first named "Nimbus". If none
            // matches, the default look and feel stays.
            for (javax.swing.UIManager.LookAndFeelInfo info : javax.swing.UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    javax.swing.UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            // Each of the four look-and-feel failures is logged at SEVERE, and the program
            // continues with the default look and feel.
            java.util.logging.Logger.getLogger(AutoTest.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            java.util.logging.Logger.getLogger(AutoTest.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            java.util.logging.Logger.getLogger(AutoTest.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        } catch (javax.swing.UnsupportedLookAndFeelException ex) {
            java.util.logging.Logger.getLogger(AutoTest.class.getName()).log(java.util.logging.Level.SEVERE, null, ex);
        }

        // Swing components are meant to be created and shown on the event dispatch thread.
        // invokeLater queues the construction there, and main returns.
        java.awt.EventQueue.invokeLater(new Runnable() {

            public void run() {
                // A new JFrame that is never shown serves as the owner. modal true makes
                // setVisible block inside this Runnable until the dialog closes.
                AutoTest dialog = new AutoTest(new javax.swing.JFrame(), true);
                // The dialog's own close operation only disposes it. This listener exits the JVM
                // when the user closes the window, ending the program whether or not a run is
                // active.
                dialog.addWindowListener(new java.awt.event.WindowAdapter() {

                    public void windowClosing(java.awt.event.WindowEvent e) {
                        System.exit(0);
                    }
                });
                // Shows the dialog. Because it is modal, this call returns only after the window
                // closes, by which time the listener has already called System.exit.
                dialog.setVisible(true);
            }
        });
    }
    
    /**
     * Checks five text inputs for emptiness, colours each empty one with error, and returns false
     * if any was empty. All five are checked before returning, so every failing input is marked at
     * once. It does not check that the numbers parse.
     */
    private boolean formValidation(){
    	boolean result = true;
    	// jTextFieldFile is read-only, so the mark goes on btnSelectFile's text instead. The field
    	// is empty until a file is chosen and again after a cancelled chooser, and this check
    	// applies in Automatic test mode too.
    	if(this.jTextFieldFile.getText().equals("")){
            this.btnSelectFile.setForeground(error);
            result = false;
        }
        // equals("") is an exact test, so text made only of spaces passes here and then fails in
        // Integer.parseInt.
        if(this.jTextFieldGeneration.getText().equals("")){
            this.jTextFieldGeneration.setBackground(error);
            result = false;
        }
        if(this.jTextFieldPopulation.getText().equals("")){
            this.jTextFieldPopulation.setBackground(error);
            result = false;
        }
        // Any non-empty player text is accepted here, whatever its form; getPoint3D parses it
        // afterwards.
        if(this.jTextFieldPlayer.getText().equals("")){
            this.jTextFieldPlayer.setBackground(error);
            result = false;
        }
        // The ball field cannot be edited, so with its default text this check passes.
        if(this.jTextFieldBall.getText().equals("")){
            this.jTextFieldBall.setBackground(error);
            result = false;
        }
    	// True only when none of the five checks failed.
    	return result;
    }

/**
 * Created at construction time, ahead of the constructor body, because initComponents attaches it
 * to btnSelectFile and needs it built.
 */
private final Action action = new SwingAction();
/**
 * Read by formValidation, passed to startTesting as the file argument, and used to build each
 * Reversion. Only the chooser action writes it.
 */
private JTextField jTextFieldFile;
private JLabel lblMutateChance;
private JLabel lblElite;
/**
 * Elite and crossing flags. Both start checked, and both are sent with every Start and Update.
 */
private JCheckBox checkBoxElite;
private JCheckBox checkBoxCrossing;
/**
 * Seven sliders, created in initComponents. Their values travel to startTesting and updateTesting
 * as plain ints, without scaling.
 */
private JSlider slider_time;
private JSlider slider_test;
private JSlider slider_best;
private JSlider slider_mutate_chance;
private JSlider slider_mutants;
private JLabel lblRangeForEffector;
private JSlider slider_dur;
private JSlider slider_eff;
/**
 * Groups Classic and Gaussian. Unlike buttonGroup1 and buttonGroup2, which initComponents creates,
 * it is final and created at its declaration.
 */
private final ButtonGroup buttonGroup = new ButtonGroup();
	/**
	 * Swing action behind btnSelectFile. It opens a file chooser for XML files and writes the
	 * result into jTextFieldFile, enabling or disabling the revert button to match.
	 */
	private class SwingAction extends AbstractAction {
		public SwingAction() {
			// NAME becomes btnSelectFile's text, "Choose", once setAction attaches this action.
			putValue(NAME, "Choose");
			// SHORT_DESCRIPTION becomes the button's tooltip.
			putValue(SHORT_DESCRIPTION, "Original move path");
		}
		/**
		 * Runs on each press of btnSelectFile. Approval stores the selected path and enables
		 * revert. Any other result, such as Cancel or closing the chooser, clears the path and
		 * disables revert, so a cancelled second attempt discards an earlier choice.
		 */
		public void actionPerformed(ActionEvent e) {
			File file = null;
    		// A new chooser is created on each press, so browsing always starts from "." instead
    		// of where the last choice was made.
    		JFileChooser chooser = new JFileChooser();
    		// Matches files ending in ".xml", ignoring case, and still lists directories so the
    		// user can navigate.
    		FileNameExtensionFilter xmlfilter = new FileNameExtensionFilter(
    		         "xml files (*.xml)", "xml");
    		chooser.setFileFilter(xmlfilter);
    		// "." resolves against the JVM's working directory, so the starting folder depends on
    		// where the program was launched.
    		chooser.setCurrentDirectory(new File("."));
    		// A null parent centres the chooser on the screen rather than on this dialog.
    		// showOpenDialog blocks until the user approves, cancels or an error occurs.
    		int returnValue = chooser.showOpenDialog(null);
    		// APPROVE_OPTION is the only result that sets file. CANCEL_OPTION and ERROR_OPTION
    		// leave it null.
    		if (returnValue == JFileChooser.APPROVE_OPTION) {
    			file = chooser.getSelectedFile();
    		}
    		if(file != null){
    			String s = file.getPath();
        		jTextFieldFile.setText(s);
        		// Revert becomes usable only once a path is present, since each Reversion is built
        		// from this text.
        		btnRevertMove.setEnabled(true);
    		}
    		else{
    			// A cancel also clears an earlier path, so Start's validation fails again until a
    			// file is chosen.
    			jTextFieldFile.setText("");
    			btnRevertMove.setEnabled(false);
    		}
		}
	}
}
