package com.ibm.frameworks.industrial.model.adapter.dao;

import com.ibm.frameworks.industrial.dao.DBUpdateCommand;
import com.ibm.frameworks.industrial.model.adapter.SubUnit;

import java.sql.CallableStatement;
import java.sql.SQLException;

/**
     * Store a SubUnit in the database
     */
public class SubUnitCreateCommand extends DBUpdateCommand
{
    /** Constant serialVersionUID for serialization. */
    static final long serialVersionUID = -6305358015723288074L;

    /** Constant copyWriteStmt for copyright statement. */
    private static final String copyWriteStmt =
       "/** \n"
          + "\t * (C)Copyright Example Works 2004, 2003"
          + " \n" + "\t * ALL RIGHTS RESERVED \n" + "\t */";

    /** Constant statement for database statement. */
    private static String statement = "INSERT INTO MM.SUBUNIT (NAME, SUBDIRECTORY, ATTACHPOINT, LASTIMPORTED, "
    	+ "CONVERSIONENDPOINT, INCREMENTALFILES, BYPASSAPPROVAL) "
        + "VALUES (?, ?, ?, ?, ?, ?, ?) ";

    /** Member aSubUnit for SubUnit. */
    private SubUnit aSubUnit = null;

    /**
     * Instantiates a new sub unit create command.
     */
    public SubUnitCreateCommand()
    {
        super();
        // The seven placeholders follow the column order of the INSERT, and the index numbers
        // below must match it.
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
            preparedStatement.setString(1, aSubUnit.getName());
            preparedStatement.setString(2, aSubUnit.getSubDirectory());
            preparedStatement.setString(3, aSubUnit.getAttachPoint());
            // A null last-imported value is stored as an empty string rather than SQL NULL.
            preparedStatement.setString(4, aSubUnit.getLastImported()== null? new String():aSubUnit.getLastImported());
            preparedStatement.setString(5, aSubUnit.getConversionEndPoint());
            // The incremental-files and bypass-approval flags must be non-null; a null one ends in
            // an SQLException.
            preparedStatement.setShort(6, aSubUnit.getIncrementalFiles().shortValue());
            preparedStatement.setShort(7, aSubUnit.getBypassApproval().shortValue());  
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
     * Sets the sub unit to store.
     * @param iSubUnit The SubUnit to carry to the database
     */
    public void setSubUnit(SubUnit iSubUnit)
    {
        aSubUnit = iSubUnit;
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
