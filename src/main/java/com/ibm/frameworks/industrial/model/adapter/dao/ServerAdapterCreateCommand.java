package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.frameworks.industrial.model.adapter.ServerAdapter;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
     * Store a ServerAdapter in the database
     */
public class ServerAdapterCreateCommand extends DBUpdateCommand
{
    /** Constant serialVersionUID for serialization. */
    static final long serialVersionUID = -6305358015723288074L;

    /** Constant copyWriteStmt for copyright statement. */
    private static final String copyWriteStmt =
       "/** \n"
          + "\t * (C)Copyright Example Works 2004, 2003"
          + " \n" + "\t * ALL RIGHTS RESERVED \n" + "\t */";

    /** Constant statement for database statement. */
    private static String statement = "INSERT INTO MM.SERVERADAPTERS (NAME, ENDPOINT, TYPE) "
       + "VALUES (?, ?, ?) ";

    /** Member anAdapter for ServerAdapter. */
    private ServerAdapter anAdapter = null;

    /**
     * Instantiates a new server adapter create command.
     */
    public ServerAdapterCreateCommand()
    {
        super();
        // The three placeholders are bound by setInputParameters in NAME, ENDPOINT, TYPE order,
        // matching the column list of this statement.
        setStatement(statement);
    }

    /**
     * Sets the input parameters.
     *
     * @param preparedStatement the new input parameters
     *
     * @throws SQLException the SQL exception
     * @throws SQLException exception thrown during problems with the underlying JDBC driver
     */
    protected void setInputParameters(CallableStatement preparedStatement) throws SQLException
    {
        // Any failure while reading the adapter, including a null adapter when setAdapter was not
        // called, surfaces to callers as an SQLException.
        try
        {
            // Parameter indexes are 1-based and must follow the column order in the INSERT, so
            // reordering columns means renumbering here.
            preparedStatement.setString(1, anAdapter.getName());
            preparedStatement.setString(2, anAdapter.getEndpoint());
            preparedStatement.setString(3, anAdapter.getType());	
        }
        catch (Exception e)
        {
            e.printStackTrace(System.out);
            // Only the message is kept; the original exception type and stack survive only in the
            // printed trace.
            throw new SQLException(e.getMessage());
        }
    }

    /**
     * Sets the adapter to store.
     * @param iAdapter The ServerAdapter to carry to the database
     */
    public void setAdapter(ServerAdapter iAdapter)
    {
        anAdapter = iAdapter;
    }

    /**
     * Method to retrieve copyright statement
     * 
     * @return The value contained in the copyright statement
     */
    public static String getCopyWriteStmt()
    {
        return copyWriteStmt;
    }
}
