package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.frameworks.industrial.dao.DBCommand;
import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.frameworks.industrial.model.adapter.ServerAdapter;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
     * Update a ServerAdapter in the database
     */
public class ServerAdapterUpdateCommand extends DBUpdateCommand
{
    /** Constant serialVersionUID for serialization. */
    static final long serialVersionUID = -6305358015723288071L;

    /** Constant copyWriteStmt for copyright statement. */
    private static final String copyWriteStmt =
       "/** \n"
          + "\t * (C)Copyright Example Works 2004, 2003"
          + " \n" + "\t * ALL RIGHTS RESERVED \n" + "\t */";

    /** Constant statement for database statement. */
    private static String statement = "UPDATE MM.SERVERADAPTERS SET "
       + "NAME = ?, ENDPOINT = ?, TYPE = ?  ";

    /** Member anAdapter for ServerAdapter. */
    private ServerAdapter anAdapter = null;

    /**
     * Instantiates a new server adapter update command.
     */
    public ServerAdapterUpdateCommand()
    {
        super();
        // The SET part takes parameters 1 to 3; the where clause that setAdapter adds must
        // therefore bind at index 4.
        setStatement(statement);
    }

    /* (non-Javadoc)
     * @see com.ibm.frameworks.industrial.dao.DBUpdateCommand#setInputParameters(java.sql.CallableStatement)
     */
    protected void setInputParameters(CallableStatement preparedStatement) throws SQLException
    {
        // The order NAME, ENDPOINT, TYPE must match the SET list of the statement.
        preparedStatement.setString(1, anAdapter.getName());
        preparedStatement.setString(2, anAdapter.getEndpoint());
        preparedStatement.setString(3, anAdapter.getType());
    }

    /**
     * The Class BindByParameter.
     */
    private class BindByParameter implements DBCommand.BindWhereParameters
    {
        
        /** The id. */
        private int id;

        /* (non-Javadoc)
         * @see com.ibm.frameworks.industrial.dao.DBCommand.BindWhereParameters#setWhereParameters(java.sql.CallableStatement)
         */
        public void setWhereParameters(CallableStatement preparedStatement) throws SQLException
        {
            // the three SET values take parameters 1 to 3
            preparedStatement.setInt(4, getId());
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
         * @param id1 the new id
         */
        public void setId(int id1)
        {
            id = id1;
        }
    }

    /**
     * Sets the values.
     */
    private void setValues()
    {
        setWhereClause(" WHERE ADAPTERID = ? ");

        BindByParameter paramSetter = new BindByParameter();
        // The id is copied when setAdapter runs, so a later change to the adapter's id is not seen
        // by the where clause.
        paramSetter.setId(anAdapter.getId());
        setBindWhere(paramSetter);
    }

    /**
     * Sets the adapter to update.
     * 
     * @param iAdapter the ServerAdapter to carry to the database
     */
    public void setAdapter(ServerAdapter iAdapter)
    {
        // The adapter must be non-null here, since setValues reads its id at once.
        anAdapter = iAdapter;
        setValues();
    }

    /**
     * Gets the copy write statement.
     *
     * @return the copy write statement
     */
    public static String getCopyWriteStmt()
    {
        return copyWriteStmt;
    }
}
