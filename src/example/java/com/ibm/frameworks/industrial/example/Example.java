/*
 * Builds an in-process runtime and then drives the model adapter facade, the upload facade, the
 * JMS service and the request-queue listener through one scripted run, printing each result.
 * deploy must run first. It binds everything in a shared in-memory naming context, and the later
 * InitialContext lookups in main and in JmsServiceBean depend on those bindings. deploy starts the
 * broker and the listener connection and keeps them in static fields; main closes them at the end.
 * Uploads finish in the background, so main polls for the written files and waits for replies on
 * the reply queue, picking them out by correlation id.
 */
package com.ibm.frameworks.industrial.example;

import com.ibm.ejs.container.Container;
import com.ibm.frameworks.industrial.jms.JmsServiceBean;
import com.ibm.frameworks.industrial.jms.JmsServiceHome;
import com.ibm.frameworks.industrial.message.helper.MessageHelper;
import com.ibm.frameworks.industrial.model.EJSLocalStatelessModelFileUploadFacadeHome_046b4de6;
import com.ibm.frameworks.industrial.model.EJSStatelessModelFileUploadFacadeHomeBean_046b4de6;
import com.ibm.frameworks.industrial.model.ModelFileUploadFacadeBean;
import com.ibm.frameworks.industrial.model.ModelFileUploadFacadeLocal;
import com.ibm.frameworks.industrial.model.ModelFileUploadFacadeLocalHome;
import com.ibm.frameworks.industrial.model.ModelFileUploadListenerBean;
import com.ibm.frameworks.industrial.model.adapter.AdapterProfile;
import com.ibm.frameworks.industrial.model.adapter.ClientAdapter;
import com.ibm.frameworks.industrial.model.adapter.EJSLocalStatelessLoggerFacadeHome_d2cbfbf3;
import com.ibm.frameworks.industrial.model.adapter.EJSLocalStatelessModelAdapterFacade_2c25ebbd;
import com.ibm.frameworks.industrial.model.adapter.EJSStatelessLoggerFacadeHomeBean_d2cbfbf3;
import com.ibm.frameworks.industrial.model.adapter.ModelAdapterFacadeBean;
import com.ibm.frameworks.industrial.model.adapter.ModelAdapterFacadeLocal;
import com.ibm.frameworks.industrial.model.adapter.ServerAdapter;
import com.ibm.frameworks.industrial.model.adapter.SubUnit;
import com.ibm.frameworks.industrial.model.file.ModelFileUploadListVO;
import com.ibm.frameworks.industrial.model.file.ModelFileUploadVO;
import com.ibm.websphere.asynchbeans.WorkManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.logging.ConsoleHandler;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.Session;
import javax.naming.Context;
import javax.naming.InitialContext;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.command.ActiveMQQueue;
import org.h2.jdbcx.JdbcDataSource;

/**
 * Does the application server's part for the module and no more, then runs each job once and
 * prints what comes back. Tests deploy through deploy() as well.
 */
public class Example {

	/** The queue connection factory's name: the bundle gives no qcfName, so the listener uses this. */
	public static final String QCF_NAME = "jms/IIFQCF";
	/**
	 * Both queue names come from the SolStudio bundle and are null when the key is missing. Each
	 * name serves as the JNDI name and also as the broker's physical queue name.
	 */
	public static final String REQUEST_QUEUE = MessageHelper.getFormattedMessage(MessageHelper.solStudio, "pnidQIn", null);
	public static final String REPLY_QUEUE = MessageHelper.getFormattedMessage(MessageHelper.solStudio, "pnidQOut", null);

	/**
	 * These are static so that main can stop what deploy started.
	 */
	private static BrokerService broker;
	private static javax.jms.Connection listenerConnection;

	/**
	 * Sets up naming, creates the database from the shipped schema and binds it, binds the input
	 * directory, starts the broker and binds its factory and queues, deploys the beans on the
	 * container stand-in and binds their homes, and makes ModelFileUploadListenerBean the listener
	 * of the request queue. Returns the local wrapper of the model adapter facade.
	 */
	public static ModelAdapterFacadeLocal deploy(File inputDir) throws Exception {
		// These properties must be set before the first InitialContext is made. The shared flag
		// lets every later new InitialContext() see the same bindings.
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, "org.osjava.sj.MemoryContextFactory");
		System.setProperty("org.osjava.sj.jndi.shared", "true");
		InitialContext naming = new InitialContext();

		JdbcDataSource dataSource = new JdbcDataSource();
		// With DB_CLOSE_DELAY=-1, H2 keeps the in-memory database after its last connection
		// closes. Without it, the schema loaded below would vanish when the try block closes its
		// connection.
		dataSource.setURL("jdbc:h2:mem:MMDB;DB_CLOSE_DELAY=-1");
		try (Connection conn = dataSource.getConnection(); Statement statement = conn.createStatement()) {
			statement.execute("RUNSCRIPT FROM 'classpath:/MM.sql'");
		}
		naming.rebind("jdbc/MMDB", dataSource);
		// The input directory is bound as a file URL, not as a File.
		naming.rebind("iif/mm/inputDir", inputDir.toURI().toURL());

		broker = new BrokerService();
		broker.setBrokerName("mm");
		// The broker keeps nothing on disk and registers no JMX beans, so each run starts empty.
		broker.setPersistent(false);
		broker.setUseJmx(false);
		broker.start();
		ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory("vm://mm?create=false");
		// ActiveMQ deserializes ObjectMessage bodies only from trusted packages. This list covers
		// the strings, the lists and the module's own value objects sent in this run.
		factory.setTrustedPackages(Arrays.asList("java.lang", "java.util", "com.ibm.frameworks.industrial"));
		naming.rebind(QCF_NAME, factory);
		naming.rebind(REQUEST_QUEUE, new ActiveMQQueue(REQUEST_QUEUE));
		naming.rebind(REPLY_QUEUE, new ActiveMQQueue(REPLY_QUEUE));

		Container container = new Container();
		naming.rebind("java:comp/env/ejb/LoggerFacade", container.wrap(new EJSLocalStatelessLoggerFacadeHome_d2cbfbf3(),
				new EJSStatelessLoggerFacadeHomeBean_d2cbfbf3(container)));
		naming.rebind("java:comp/env/ejb/ModelFileUploadFacade", container.wrap(
				new EJSLocalStatelessModelFileUploadFacadeHome_046b4de6(),
				new EJSStatelessModelFileUploadFacadeHomeBean_046b4de6(container)));
		naming.rebind("java:comp/env/ejb/JmsService", container.proxy(JmsServiceHome.class, JmsServiceBean.class));
		naming.rebind("java:comp/env/wm/workManager", new WorkManager());

		// Messages reach the listener only after start(), so the listener is attached before the
		// connection starts.
		listenerConnection = factory.createConnection();
		Session session = listenerConnection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		session.createConsumer(session.createQueue(REQUEST_QUEUE)).setMessageListener(new ModelFileUploadListenerBean());
		listenerConnection.start();

		// This facade is returned to the caller and is never bound in the naming context.
		return container.wrap(new EJSLocalStatelessModelAdapterFacade_2c25ebbd(), new ModelAdapterFacadeBean());
	}

	public static void main(String[] args) throws Exception {
		// The temporary directory is left in place after the run.
		File inputDir = Files.createTempDirectory("mm-input").toFile();
		ModelAdapterFacadeLocal facade = deploy(inputDir);
		System.out.println("Input directory: " + inputDir);
		// Debug logging of the upload facade: its entry and exit reach the console through the
		// logger facade.
		Logger uploadLogger = Logger.getLogger(ModelFileUploadFacadeBean.class.getName());
		ConsoleHandler console = new ConsoleHandler();
		// A ConsoleHandler defaults to INFO. Both the handler and the logger must drop to FINE,
		// the level of logDebug, before debug lines appear.
		console.setLevel(Level.FINE);
		uploadLogger.addHandler(console);
		uploadLogger.setLevel(Level.FINE);

		// Sub units
		SubUnit plant = new SubUnit();
		plant.setName("Plant A");
		plant.setSubDirectory("plantA");
		plant.setConversionEndPoint("opc://plant-a");
		plant.setIncrementalFiles(1);
		plant.setBypassApproval(0);
		print("createSubUnit(plantA)", facade.createSubUnit(plant));
		// This swaps the local object for the first stored match, so the later calls use the
		// stored copy and its id. iterator().next() throws if nothing matched.
		plant = (SubUnit) facade.getSubUnitInformation(plant).iterator().next();
		plant.setSubDirectory("plantA/line1");
		print("updateSubUnit(plantA/line1)", facade.updateSubUnit(plant));
		// makeClone is shallow, so the clone shares plant's owning profile. Its sub directory
		// climbs above the input directory, and the print shows how createSubUnit answers that.
		SubUnit outside = plant.makeClone();
		outside.setName("Outside");
		outside.setSubDirectory("../outside");
		print("createSubUnit(../outside)", facade.createSubUnit(outside));
		print("getSubUnitInformation(null)", facade.getSubUnitInformation(null));
		SubUnit byEndpoint = new SubUnit();
		byEndpoint.setConversionEndPoint("opc://plant-a");
		print("getSubUnitInformation(by endpoint)", facade.getSubUnitInformation(byEndpoint));

		// Server adapters with profiles
		ServerAdapter server = new ServerAdapter();
		server.setName("OPC Server");
		server.setEndpoint("opc.tcp://localhost:4840");
		server.setType("OPC-UA");
		// The list is copied into an ArrayList because setProfiles takes ArrayList and
		// Arrays.asList returns a different list type.
		server.setProfiles(new ArrayList<AdapterProfile>(Arrays.asList(profile("Default", true), profile("Archive", false))));
		print("createServerAdapter", facade.createServerAdapter(server));
		server = (ServerAdapter) facade.getServerAdapterInformation(server).iterator().next();
		// This renames, in place, the profile at index 1 of the list read back from the facade.
		server.getProfiles().get(1).setName("History");
		print("updateServerAdapter", facade.updateServerAdapter(server));
		ServerAdapter byType = new ServerAdapter();
		byType.setType("OPC-UA");
		print("getServerAdapterInformation(by type)", facade.getServerAdapterInformation(byType));
		ServerAdapter blank = new ServerAdapter();
		// blank has no name but shares the very same profiles list as server.
		blank.setProfiles(server.getProfiles());
		print("createServerAdapter(blank name)", facade.createServerAdapter(blank));

		// Server adapter links
		SubUnit link = plant.makeClone();
		link.setOwningProfile(server.getProfiles().get(0));
		print("linkServerAdapterToSubUnit", facade.linkServerAdapterToSubUnit(link));
		print("getAllLinkedAdaptersAndSubUnits", facade.getAllLinkedAdaptersAndSubUnits());
		print("deleteServerAdapterLinkToSubUnit", facade.deleteServerAdapterLinkToSubUnit(link));

		// Client adapters
		ClientAdapter client = new ClientAdapter();
		client.setName("Viewer");
		client.setEndpoint("http://localhost:9080/viewer");
		print("createClientAdapter", facade.createClientAdapter(client));
		// Creating the same client again shows how the facade answers a duplicate.
		print("createClientAdapter(again)", facade.createClientAdapter(client));
		client = (ClientAdapter) facade.getClientAdapterInformation(client).iterator().next();
		client.setEndpoint("http://localhost:9080/viewer2");
		print("updateClientAdapter", facade.updateClientAdapter(client));
		print("getClientAdapterInformation(null)", facade.getClientAdapterInformation(null));

		// Client adapter links
		client.setLinkedSU(plant);
		print("linkClientAdapterToSubUnit", facade.linkClientAdapterToSubUnit(client));
		print("getLinkedClientAdaptersAndSubUnits(plantA)", facade.getLinkedClientAdaptersAndSubUnits(plant.getId()));
		print("deleteClientAdapterLinkToSubUnit", facade.deleteClientAdapterLinkToSubUnit(client));
		// -1 asks for the links of an id that the run never creates.
		print("getLinkedClientAdaptersAndSubUnits(-1)", facade.getLinkedClientAdaptersAndSubUnits(-1));

		// Upload through the upload facade; the files are written in the background
		ModelFileUploadFacadeLocal upload = ((ModelFileUploadFacadeLocalHome) new InitialContext()
				.lookup("java:comp/env/ejb/ModelFileUploadFacade")).create();
		print("saveUploadedFilesToDirectory(plantA/line1)", upload.saveUploadedFilesToDirectory("plantA/line1", files()));
		// waitFor gives up quietly after about five seconds, and the run carries on whether the
		// file exists or not.
		waitFor(new File(inputDir, "plantA/line1/model.xml"));

		// Results sent through the JMS service
		javax.jms.Connection connection = ((ActiveMQConnectionFactory) new InitialContext().lookup(QCF_NAME)).createConnection();
		// This connection is used for receiving replies, and messages arrive only after start().
		connection.start();
		Session session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
		print("sendJMSResults", upload.sendJMSResults("Results ready", REQUEST_QUEUE, REPLY_QUEUE, "corr-1", QCF_NAME));
		// The reply is picked out by the correlation id passed to sendJMSResults.
		print("reply queue", describe(receive(session, "corr-1")));

		// An upload request through the message-driven bean
		ObjectMessage request = session.createObjectMessage(files());
		request.setStringProperty("typeRequest", "uploadFiles");
		request.setStringProperty("directoryName", "plantB");
		session.createProducer(session.createQueue(REQUEST_QUEUE)).send(request);
		// The provider gives the message its id when it is sent, so the reply is matched on that
		// id used as its correlation id.
		print("uploadFiles request " + request.getJMSMessageID(), describe(receive(session, request.getJMSMessageID())));
		waitFor(new File(inputDir, "plantB/model.xml"));

		// Folder tree
		print("checkForSubUnitDirectories(true)", facade.checkForSubUnitDirectories(true).getChildren());
		print("checkForSubUnitDirectories(false)", facade.checkForSubUnitDirectories(false).getChildren());

		// Deletes of the client adapter, the server adapter and the sub unit
		print("deleteClientAdapter", facade.deleteClientAdapter(client));
		print("deleteServerAdapter", facade.deleteServerAdapter(server));
		print("deleteSubUnit", facade.deleteSubUnit(plant));
		print("getSubUnitInformation(null)", facade.getSubUnitInformation(null));

		// Both connections close before the broker stops.
		connection.close();
		listenerConnection.close();
		broker.stop();
	}

	private static AdapterProfile profile(String name, boolean isDefault) {
		AdapterProfile profile = new AdapterProfile();
		profile.setName(name);
		profile.setDefaultProfile(isDefault);
		return profile;
	}

	/**
	 * Each call builds a fresh list holding model.xml and notes.txt, each with short UTF-8
	 * contents.
	 */
	private static ModelFileUploadListVO files() {
		ModelFileUploadListVO list = new ModelFileUploadListVO();
		list.setFiles(new ArrayList<ModelFileUploadVO>());
		for (String name : new String[] { "model.xml", "notes.txt" }) {
			ModelFileUploadVO file = new ModelFileUploadVO();
			file.setFileName(name);
			file.setFileData(("contents of " + name).getBytes(StandardCharsets.UTF_8));
			list.getFiles().add(file);
		}
		return list;
	}

	private static Message receive(Session session, String correlationId) throws Exception {
		Queue replies = session.createQueue(REPLY_QUEUE);
		// The selector limits the consumer to the reply with this correlation id.
		// try-with-resources closes the consumer after one receive, so any other replies stay on
		// the queue.
		try (MessageConsumer consumer = session.createConsumer(replies, "JMSCorrelationID = '" + correlationId + "'")) {
			// This waits up to 10000 ms and returns null on timeout, which describe prints as "no
			// message".
			return consumer.receive(10000);
		}
	}

	private static String describe(Message message) throws Exception {
		// The cast expects an ObjectMessage, so a reply of any other message type throws
		// ClassCastException.
		return message == null ? "no message" : ((ObjectMessage) message).getObject() + " (priority "
				+ message.getJMSPriority() + ", correlation id " + message.getJMSCorrelationID() + ")";
	}

	private static void waitFor(File file) throws InterruptedException {
		// This polls at most 100 times at 50 ms, about 5 s in all, and returns without error if
		// the file never appears.
		for (int i = 0; i < 100 && !file.exists(); i++) {
			Thread.sleep(50);
		}
	}

	private static void print(String job, Object result) {
		System.out.println("== " + job + ": " + result);
	}
}
