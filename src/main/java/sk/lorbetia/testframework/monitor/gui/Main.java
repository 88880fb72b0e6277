package sk.lorbetia.testframework.monitor.gui;

import java.awt.EventQueue;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.LayoutStyle.ComponentPlacement;

import sk.lorbetia.testframework.monitor.Monitor;
import sk.lorbetia.testframework.worldrepresentation.ISimulationStateObserver;
import sk.lorbetia.testframework.worldrepresentation.models.Player;
import sk.lorbetia.testframework.worldrepresentation.models.Scene;

public class Main implements ISimulationStateObserver {
	private JFrame frame;
	/**
	 * The pool is never shut down in this class; EXIT_ON_CLOSE ends the JVM through System.exit,
	 * which also stops the thread running the monitor.
	 */
	private ExecutorService executorService = Executors.newCachedThreadPool(); 
	private Monitor monitor;
	/**
	 * These five labels are the only ones update() rewrites; they show their own names as
	 * placeholder text until the first update arrives.
	 */
	private JLabel lblBallX;
	private JLabel lblBallY;
	private JLabel lblAgentX;
	private JLabel lblAgentY;
	private JLabel lblAgentZ;
	/**
	 * Launch the application.
	 */
	public static void main(String[] args) {
		// Building and showing the frame on the event dispatch thread keeps all Swing work on that
		// thread; if construction throws, the trace is printed and no window appears.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				try {
					Main window = new Main();
					window.frame.setVisible(true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Create the application.
	 */
	public Main() {
		// initialize() starts the monitor as its last step, so the background connection is
		// already submitted when the constructor returns.
		initialize();
	}

	/**
	 * Initialize the contents of the frame.
	 */
	private void initialize() {
		frame = new JFrame();
		// The window opens at screen position 100,100 with a size of 429 by 295 pixels.
		frame.setBounds(100, 100, 429, 295);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		JLabel lblLopta = new JLabel("Lopta");
		lblLopta.setFont(new Font("Stencil", Font.PLAIN, 14));
		
		JLabel lblX = new JLabel("X:");
		
		JLabel lblY = new JLabel("Y:");
		
		lblBallX = new JLabel("lblBallX");
		
		lblBallY = new JLabel("lblBallY");
		
		JButton btnStart = new JButton("Start");
		btnStart.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent arg0) {
				
			}
		});
		
		JButton btnStop = new JButton("Stop");
		
		JLabel lblHrac = new JLabel(" HRAC POZICIA");
		lblHrac.setFont(new Font("Stencil", Font.PLAIN, 14));
		
		JLabel lblX_1 = new JLabel("X:");
		
		JLabel lblY_1 = new JLabel("Y:");
		
		JLabel lblZ = new JLabel("Z:");
		
		lblAgentX = new JLabel("lblAgentX");
		
		lblAgentY = new JLabel("lblAgentY");
		
		lblAgentZ = new JLabel("lblAgentZ");
		// GroupLayout needs every component placed in both the horizontal and the vertical group.
		// In the horizontal group the ball labels sit on the left and the buttons on the right. A
		// gap that starts at 288 and can grow to Short.MAX_VALUE pushes the buttons to the right
		// edge, and the player block sits below the ball block.
		GroupLayout groupLayout = new GroupLayout(frame.getContentPane());
		groupLayout.setHorizontalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(groupLayout.createSequentialGroup()
							.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
								.addComponent(lblLopta)
								.addGroup(groupLayout.createSequentialGroup()
									.addComponent(lblX)
									.addPreferredGap(ComponentPlacement.RELATED)
									.addComponent(lblBallX))
								.addGroup(groupLayout.createSequentialGroup()
									.addComponent(lblY)
									.addPreferredGap(ComponentPlacement.RELATED)
									.addComponent(lblBallY)))
							.addPreferredGap(ComponentPlacement.RELATED, 288, Short.MAX_VALUE)
							.addGroup(groupLayout.createParallelGroup(Alignment.TRAILING)
								.addComponent(btnStart)
								.addComponent(btnStop)))
						.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
							.addComponent(lblHrac, GroupLayout.PREFERRED_SIZE, 146, GroupLayout.PREFERRED_SIZE)
							.addGroup(groupLayout.createSequentialGroup()
								.addComponent(lblX_1)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(lblAgentX))
							.addGroup(groupLayout.createSequentialGroup()
								.addComponent(lblY_1)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(lblAgentY))
							.addGroup(groupLayout.createSequentialGroup()
								.addComponent(lblZ)
								.addPreferredGap(ComponentPlacement.RELATED)
								.addComponent(lblAgentZ))))
					.addContainerGap())
		);
		// In the vertical group the ball heading shares a baseline with Start and the coordinate
		// rows sit beside Stop. A fixed 34-pixel gap comes before the 15-pixel-high player
		// heading. The bottom gap starts at 69 and can grow, so extra height goes below the
		// labels.
		groupLayout.setVerticalGroup(
			groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblLopta)
						.addComponent(btnStart))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
						.addGroup(groupLayout.createSequentialGroup()
							.addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
								.addComponent(lblX)
								.addComponent(lblBallX))
							.addPreferredGap(ComponentPlacement.RELATED)
							.addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
								.addComponent(lblY)
								.addComponent(lblBallY)))
						.addComponent(btnStop))
					.addGap(34)
					.addComponent(lblHrac, GroupLayout.PREFERRED_SIZE, 15, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(ComponentPlacement.UNRELATED)
					.addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblX_1)
						.addComponent(lblAgentX))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblY_1)
						.addComponent(lblAgentY))
					.addPreferredGap(ComponentPlacement.RELATED)
					.addGroup(groupLayout.createParallelGroup(Alignment.BASELINE)
						.addComponent(lblZ)
						.addComponent(lblAgentZ))
					.addContainerGap(69, Short.MAX_VALUE))
		);
		frame.getContentPane().setLayout(groupLayout);
		
		// This call comes after all labels exist, because update() writes to them as soon as the
		// simulation state reports a change.
		startMonitor();
	}
	
	private void startMonitor()
	{
		monitor = new Monitor("127.0.0.1", 3200);
		// The observer is registered before monitor.start() is submitted, so changes that start()
		// produces reach this window.
		monitor.getSimulationState().registerObserver(this);
		// Running start() on a pool thread keeps its network I/O off the event dispatch thread, so
		// the window stays responsive.
		executorService.submit(new Runnable() {
			
			@Override
			public void run() {
				try {
					monitor.start();
				} catch (IOException ex) {
					 // On IOException only a message with its cause is printed; the labels keep
					 // their last values.
					 System.out.println("monitor fail: " + ex);
				}
				
			}
		});
		
	}

	@Override
	public void update() 
	{
		// Called by the simulation state on change, on the monitor's thread; shows ball x/y and the
		// first player's x/y/z on the event dispatch thread.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				Scene scene = monitor.getSimulationState().getScene();
				lblBallX.setText(Double.toString(scene.getBallLocation().getX()));
				lblBallY.setText(Double.toString(scene.getBallLocation().getY()));
				// With an empty player list the three player labels keep their previous text;
				// otherwise only the first player in the list is shown.
				if (scene.getPlayers().size() > 0) {
					Player player = scene.getPlayers().get(0);
					lblAgentX.setText(Double.toString(player.getLocation().getX()));
					lblAgentY.setText(Double.toString(player.getLocation().getY()));
					lblAgentZ.setText(Double.toString(player.getLocation().getZ()));
				}
			}
		});
	}
}
