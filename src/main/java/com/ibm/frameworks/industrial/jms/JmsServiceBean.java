/*
 * Sends one serializable object per call as a point-to-point message. The factory, the target
 * queue and the optional reply queue are looked up by their JNDI names. Each call opens its own
 * connection, applies the named properties, returns the id the provider gave the message, and
 * closes the connection in finally, even when a step fails.
 */
package com.ibm.frameworks.industrial.jms;

import com.ibm.frameworks.industrial.jmsservice.vo.JmsResult;
import com.ibm.frameworks.industrial.jmsservice.vo.JmsServiceIOVO;

import java.io.Serializable;
import java.util.ArrayList;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.QueueSender;
import javax.jms.QueueSession;
import javax.jms.Session;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Session bean behind the JMS service: sends point-to-point messages.
 */
public class JmsServiceBean implements SessionBean {

	static final long serialVersionUID = 1L;

	/** The bean needs nothing of its context. */
	public void setSessionContext(SessionContext ctx) {}

	public void ejbActivate() {}

	public void ejbPassivate() {}

	public void ejbRemove() {}

	public JmsResult p2pObjectDatagram(String qcfName, String queueName, String replyToQueueName, Serializable data,
			ArrayList<JmsServiceIOVO> properties) throws JMSException, NamingException {
		InitialContext initContext = new InitialContext();
		QueueConnectionFactory factory = (QueueConnectionFactory) initContext.lookup(qcfName);
		Queue queue = (Queue) initContext.lookup(queueName);
		QueueConnection connection = factory.createQueueConnection();
		try {
			QueueSession session = connection.createQueueSession(false, Session.AUTO_ACKNOWLEDGE);
			QueueSender sender = session.createSender(queue);
			ObjectMessage message = session.createObjectMessage(data);
			if (replyToQueueName != null) {
				message.setJMSReplyTo((Queue) initContext.lookup(replyToQueueName));
			}
			// Properties with any other name are ignored. Priority is set on the sender and
			// applies to this send; a value that is not numeric makes parseInt throw
			// NumberFormatException.
			for (JmsServiceIOVO property : properties) {
				if ("jmspriority".equals(property.getName())) {
					sender.setPriority(Integer.parseInt(property.getValue().toString()));
				} else if ("jmscorrelationid".equals(property.getName())) {
					message.setJMSCorrelationID(property.getValue().toString());
				}
			}
			sender.send(message);
			// The message id exists only after send, so it is read here.
			return new JmsResult(message.getJMSMessageID());
		} finally {
			connection.close();
		}
	}
}
