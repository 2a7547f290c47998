package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.exception.CommandException;
import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBUpdateCommand;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
 * The Class ServerAdapterDeleteCommand.
 */
public class ServerAdapterDeleteCommand extends DBUpdateCommand
{
    /** Constant serialVersionUID for serialization. */
    static final long serialVersionUID = -6305358015723288072L;

    /** Constant copyWriteStmt for copyright statement. */
    private static final String copyWriteStmt =
       "/** \n"
          + "\t * (C)Copyright Example Works 2004, 2003"
          + " \n" + "\t * ALL RIGHTS RESERVED \n" + "\t */";
    
    /**
     * Gets the copy write statement.
     *
     * @return the copy write statement
     */
    public static String getCopyWriteStmt()
    {
        return copyWriteStmt;
    }

    /**
     * The Class BindByParameterOne.
     */
    private class BindByParameterOne implements DBCommand.BindWhereParameters
    {
        
        /** The name. */
        private String name;

        /* (non-Javadoc)
         * @see com.ibm.frameworks.industrial.dao.DBCommand.BindWhereParameters#setWhereParameters(java.sql.CallableStatement)
         */
        public void setWhereParameters(CallableStatement preparedStatement) throws SQLException
        {
            // The filter has a single placeholder, so the value always goes to index 1.
            preparedStatement.setString(1, getName());
        }

        /**
         * Gets the name.
         *
         * @return the name
         */
        public String getName()
        {
            return name;
        }

        /**
         * Sets the name.
         *
         * @param name1 the new name
         */
        public void setName(String name1)
        {
            name = name1;
        }
    }

    /**
     * The Class BindByParameterTwo.
     */
    private class BindByParameterTwo implements DBCommand.BindWhereParameters
    {
        
        /** The id. */
        private int id;

        /* (non-Javadoc)
         * @see com.ibm.frameworks.industrial.dao.DBCommand.BindWhereParameters#setWhereParameters(java.sql.CallableStatement)
         */
        public void setWhereParameters(CallableStatement preparedStatement) throws SQLException
        {
            preparedStatement.setInt(1, getId());
        }

        /**
         * Gets the id.
         *
         * @return the id
         */
        public int getId()
        {
            return id;
        }

        /**
         * Sets the id.
         *
         * @param id2 the new id
         */
        public void setId(int id2)
        {
            id = id2;
        }
    }

    /**
     * Instantiates a new server adapter delete command.
     */
    public ServerAdapterDeleteCommand()
    {
        super();
        // The statement has no WHERE part of its own; one of the setAdapterBy methods adds the
        // filter and its binder.
        statementString = "DELETE FROM MM.SERVERADAPTERS ";
    }

    /**
     * Execute the command.
     *
     * @throws CommandException the command exception
     * @throws CommandException is thrown when the command logic encounter problems in executing its job - no matter what the reason is.
     */
    @Override
    public void execute() throws CommandException
    {
        // Runs the DELETE as an update, with whatever where clause and binder were set beforehand.
        executeUpdate();
    }

    /**
     * Sets the adapterBy name.
     *
     * @param name the new adapter by name
     */
    public void setAdapterByName(String name)
    {
        // Each setter replaces the where clause and binder, so only the last filter chosen
        // applies; filters never combine.
        setWhereClause(" WHERE NAME = ? ");

        BindByParameterOne paramOneSetter = new BindByParameterOne();
        paramOneSetter.setName(name);
        setBindWhere(paramOneSetter);
    }

    /**
     * Sets the adapter by endpoint.
     *
     * @param Endpoint the endpoint of the adapter
     */
    public void setAdapterByEndpoint(String Endpoint)
    {
    	
    	// Endpoint reuses the string binder whose field is called name; it binds whatever text it
    	// holds to parameter 1.
    	setWhereClause(" WHERE ENDPOINT = ? ");

        BindByParameterOne paramOneSetter = new BindByParameterOne();
        paramOneSetter.setName(Endpoint);
        setBindWhere(paramOneSetter);
    }


    /**
     * Set the adapterBy ID 
     *
     * @param adapterID the new adapter by id
     */
    public void setAdapterById(int adapterID)
    {
        // The id filter needs the int binder, since ADAPTERID is bound with setInt rather than
        // setString.
        setWhereClause(" WHERE ADAPTERID = ? ");

        BindByParameterTwo paramTwoSetter = new BindByParameterTwo();
        paramTwoSetter.setId(adapterID);
        setBindWhere(paramTwoSetter);
    }

    /**
     * Sets the delete all adapters.
     */
    public void setDeleteAllAdapters()
    {
    }
}
