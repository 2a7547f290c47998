/*
 * Exercises the deployed module's upload path: the upload facade, ModelUploadFileHelper writing
 * into Deployed.INPUT_DIR, replies sent with sendJMSResults, and requests put on
 * Example.REQUEST_QUEUE with typeRequest and directoryName properties. One JMS connection and
 * session serve every test; connect opens them and disconnect closes them. Each file's contents
 * come from bytes applied to its name, so what lands on disk can be compared byte for byte with
 * what was sent. Files are checked with awaitContents rather than read once.
 */
package com.ibm.frameworks.industrial.model;

import static com.ibm.frameworks.industrial.Deployed.INPUT_DIR;
import static com.ibm.frameworks.industrial.Deployed.awaitContents;
import static com.ibm.frameworks.industrial.Deployed.withUnbound;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.frameworks.industrial.example.Example;
import com.ibm.frameworks.industrial.model.file.ModelFileUploadListVO;
import com.ibm.frameworks.industrial.model.file.ModelFileUploadVO;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.Message;
import javax.jms.MessageConsumer;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.Session;
import javax.naming.InitialContext;

import org.apache.activemq.command.ActiveMQQueue;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The upload facade, its JMS results and the message-driven bean, as deployed.
 */
class ModelFileUploadTest {

	/**
	 * Used both as the JNDI name and as the physical queue name; connect binds it before any test
	 * sends to it.
	 */
	private static final String TEST_QUEUE = "jms/uploadTestReplies";

	/**
	 * Shared by all tests; closing the connection in disconnect also closes this non-transacted,
	 * auto-acknowledging session.
	 */
	private static Connection connection;
	private static Session session;

	@BeforeAll
	static void connect() throws Exception {
		// Reading INPUT_DIR runs Deployed's static initializer, so the module is deployed before
		// the lookups below.
		assertTrue(INPUT_DIR.isDirectory());
		// Binds a queue object under the test name, so a JNDI lookup of TEST_QUEUE finds a
		// destination.
		new InitialContext().rebind(TEST_QUEUE, new ActiveMQQueue(TEST_QUEUE));
		connection = ((ConnectionFactory) new InitialContext().lookup(Example.QCF_NAME)).createConnection();
		// JMS delivers nothing to consumers until the connection is started.
		connection.start();
		session = connection.createSession(false, Session.AUTO_ACKNOWLEDGE);
	}

	@AfterAll
	static void disconnect() throws Exception {
		connection.close();
	}

	private static ModelFileUploadFacadeLocal facade() throws Exception {
		// Each call looks up the home in the component environment and creates a fresh facade.
		return ((ModelFileUploadFacadeLocalHome) new InitialContext().lookup("java:comp/env/ejb/ModelFileUploadFacade")).create();
	}

	/**
	 * For files("a.xml") the list holds one entry named a.xml whose data is the UTF-8 bytes of
	 * "contents of a.xml".
	 */
	private static ModelFileUploadListVO files(String... names) {
		ModelFileUploadListVO list = new ModelFileUploadListVO();
		list.setFiles(new ArrayList<ModelFileUploadVO>());
		for (String name : names) {
			ModelFileUploadVO file = new ModelFileUploadVO();
			file.setFileName(name);
			file.setFileData(bytes(name));
			list.getFiles().add(file);
		}
		return list;
	}

	private static byte[] bytes(String name) {
		return ("contents of " + name).getBytes(StandardCharsets.UTF_8);
	}

	/**
	 * The selector filters this queue; a timeout of 0 uses receiveNoWait, which returns null at
	 * once when nothing matches, and the consumer is closed after one receive.
	 */
	private static Message receive(String queue, String selector, long timeout) throws Exception {
		try (MessageConsumer consumer = session.createConsumer(session.createQueue(queue), selector)) {
			return timeout > 0 ? consumer.receive(timeout) : consumer.receiveNoWait();
		}
	}

	/**
	 * Sending sets the JMSMessageID on the returned message, and the replies are expected to carry
	 * that ID as their correlation ID.
	 */
	private static ObjectMessage request(String typeRequest, String directoryName) throws Exception {
		ObjectMessage request = session.createObjectMessage(files("a.xml", "b.txt"));
		request.setStringProperty("typeRequest", typeRequest);
		request.setStringProperty("directoryName", directoryName);
		session.createProducer(session.createQueue(Example.REQUEST_QUEUE)).send(request);
		return request;
	}

	@Test
	void savedFilesAreWrittenBelowTheInputDirectoryInTheBackground() throws Exception {
		// The call answers before the files are on disk, so each file is polled for.
		assertEquals("Successful", facade().saveUploadedFilesToDirectory("upload-facade", files("model.xml", "notes.txt")));
		assertTrue(awaitContents(new File(INPUT_DIR, "upload-facade/model.xml"), bytes("model.xml")));
		assertTrue(awaitContents(new File(INPUT_DIR, "upload-facade/notes.txt"), bytes("notes.txt")));
	}

	@Test
	void writtenFilesStayInsideTheInputDirectory() throws Exception {
		// Resolved against INPUT_DIR, this path would be a sibling folder, and that folder must
		// not appear.
		new ModelUploadFileHelper().writeFilesToDirectory("../upload-outside", files("x.txt"));
		assertFalse(new File(INPUT_DIR.getParentFile(), "upload-outside").exists());

		// Only the last part of a file name is kept: nested/dir/y.txt lands as
		// upload-inside/y.txt, with no nested folders.
		new ModelUploadFileHelper().writeFilesToDirectory("upload-inside", files("nested/dir/y.txt", ".."));
		assertTrue(awaitContents(new File(INPUT_DIR, "upload-inside/y.txt"), bytes("nested/dir/y.txt")));
		assertFalse(new File(INPUT_DIR, "upload-inside/nested").exists());
	}

	@Test
	void failedWriteReachesTheCallerAndNothingIsWrittenWithoutTheInputDirectory() throws Throwable {
		// A plain file already holds the folder's name, so the write must fail and its IOException
		// must reach the caller.
		assertTrue(new File(INPUT_DIR, "upload-taken").createNewFile());
		assertThrows(IOException.class, () -> new ModelUploadFileHelper().writeFilesToDirectory("upload-taken", files("x.txt")));

		File elsewhere = new File(Files.createTempDirectory("upload-elsewhere").toFile(), "m1");
		// With the input directory unbound, even an absolute path is refused and nothing is
		// created there.
		withUnbound("iif/mm/inputDir", () -> assertThrows(IOException.class,
				() -> new ModelUploadFileHelper().writeFilesToDirectory(elsewhere.getAbsolutePath(), files("x.txt"))));
		assertFalse(elsewhere.exists());
	}

	@Test
	void resultsArriveOnTheReplyQueueWithPriorityAndCorrelationId() throws Exception {
		// The arguments are the results, the reply-to queue, the queue sent to, the correlation ID
		// and the connection factory name, as the assertions below read them back.
		facade().sendJMSResults("sent results", Example.REQUEST_QUEUE, TEST_QUEUE, "corr-sent", Example.QCF_NAME);
		ObjectMessage reply = (ObjectMessage) receive(TEST_QUEUE, "JMSCorrelationID = 'corr-sent'", 5000);
		assertNotNull(reply);
		assertEquals("sent results", reply.getObject());
		assertEquals(Message.DEFAULT_PRIORITY, reply.getJMSPriority());
		assertEquals(Example.REQUEST_QUEUE, ((Queue) reply.getJMSReplyTo()).getQueueName());
	}

	@Test
	void resultsWithoutCorrelationIdCarryNone() throws Exception {
		facade().sendJMSResults("uncorrelated", Example.REQUEST_QUEUE, TEST_QUEUE, null, Example.QCF_NAME);
		// A null correlation ID must leave the header unset, which is what this selector matches.
		ObjectMessage reply = (ObjectMessage) receive(TEST_QUEUE, "JMSCorrelationID IS NULL", 5000);
		assertEquals("uncorrelated", reply.getObject());
	}

	@Test
	void uploadRequestIsWrittenAndAnsweredWithItsMessageId() throws Exception {
		ObjectMessage request = request("uploadFiles", "upload-request");
		// The listener answers on REPLY_QUEUE, correlated by the request's own message ID.
		ObjectMessage reply = (ObjectMessage) receive(Example.REPLY_QUEUE, "JMSCorrelationID = '" + request.getJMSMessageID() + "'", 10000);
		assertNotNull(reply);
		assertEquals("Successful", reply.getObject());
		assertTrue(awaitContents(new File(INPUT_DIR, "upload-request/a.xml"), bytes("a.xml")));
		assertTrue(awaitContents(new File(INPUT_DIR, "upload-request/b.txt"), bytes("b.txt")));
	}

	@Test
	void otherRequestIsDropped() throws Exception {
		// deleteFiles gets neither a reply nor a folder.
		ObjectMessage dropped = request("deleteFiles", "upload-dropped");
		ObjectMessage answered = request("uploadFiles", "upload-after-dropped");
		// One listener takes the requests in order, so the first was handled when the second is answered.
		assertNotNull(receive(Example.REPLY_QUEUE, "JMSCorrelationID = '" + answered.getJMSMessageID() + "'", 10000));
		assertNull(receive(Example.REPLY_QUEUE, "JMSCorrelationID = '" + dropped.getJMSMessageID() + "'", 0));
		assertFalse(new File(INPUT_DIR, "upload-dropped").exists());
	}
}
