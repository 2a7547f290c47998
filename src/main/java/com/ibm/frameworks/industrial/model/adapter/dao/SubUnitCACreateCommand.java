package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.frameworks.industrial.model.adapter.ClientAdapter;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
     * Store a SubUnit_CA in the database
     */
public class SubUnitCACreateCommand extends DBUpdateCommand
{
    /** Constant serialVersionUID for serialization. */
    static final long serialVersionUID = -6305358015723288074L;

    /** Constant copyWriteStmt for copyright statement. */
    private static final String copyWriteStmt =
       "/** \n"
          + "\t * (C)Copyright Example Works 2004, 2003"
          + " \n" + "\t * ALL RIGHTS RESERVED \n" + "\t */";

    /** Constant statement for database statement. */
    private static String statement = "INSERT INTO MM.SUBUNIT_CA (SUBUNITID, ADAPTERID) "
       + "VALUES (?, ?) ";

    /** Member clientAdapter for ClientAdapter. */
    private ClientAdapter clientAdapter = null;

    /**
     * Instantiates a new sub unit CA create command.
     */
    public SubUnitCACreateCommand()
    {
        super();
        // SUBUNITID comes first and ADAPTERID second, in the same order as setInputParameters
        // binds them.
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
        try
        {
            // Needs a linked sub unit with a non-null id and a non-null adapter id; any null
            // becomes an SQLException.
            preparedStatement.setInt(1, clientAdapter.getLinkedSU().getId().intValue());
            preparedStatement.setInt(2, clientAdapter.getId().intValue());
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
     * Set data members to be carried to database.
     * @param iclientAdapter The clientAdapter to carry to the database
     */
    public void setAdapterToSubUnit(ClientAdapter iclientAdapter)
    {
        clientAdapter = iclientAdapter;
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
