package com.ibm.frameworks.industrial.jms;

import com.ibm.frameworks.industrial.jmsservice.vo.JmsResult;
import com.ibm.frameworks.industrial.jmsservice.vo.JmsServiceIOVO;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;

import javax.ejb.EJBObject;
import javax.jms.JMSException;
import javax.naming.NamingException;

/**
 * Remote interface of the JMS service.
 */
public interface JmsService extends EJBObject {

	/**
	 * Sends the data as an ObjectMessage to the queue, with the reply-to queue when one is named;
	 * the properties jmspriority and jmscorrelationid are applied to the message. The factory and
	 * queues are given by their JNDI names.
	 */
	public JmsResult p2pObjectDatagram(String qcfName, String queueName, String replyToQueueName, Serializable data,
			ArrayList<JmsServiceIOVO> properties) throws JMSException, NamingException, RemoteException;
}
