package com.ibm.frameworks.industrial.model;

import com.ibm.frameworks.industrial.model.file.ModelFileUploadListVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

import javax.naming.InitialContext;

public class ModelUploadFileHelper {
    private static final String urlJndi = "iif/mm/inputDir";

    public ModelUploadFileHelper()
	{
	}

    /**
     * Helper method to find the root SubUnit directory, as provided by JNDI.
     * @return File describing the root of the SubUnit directory
     */
    private File getRootSubUnitDirectory()
    {
    	File rootDir = null;
    	try {
    	    URL directoryUrl = this.getUrl(urlJndi);
    	    rootDir = getFileFromURL(directoryUrl);
			System.out.println("directoryUrl path: "+rootDir.getAbsolutePath());
		} catch (Exception e) {
			System.out.println("Failed to lookup "+urlJndi+" " + e);
			System.out.println("We have not found the directory for SubUnits so that application functionality may fail");
		}
    	return rootDir;
    }

    /**
     * @param url
     * @return File, or null if the URL does not use the file protocol
     */
    public static File getFileFromURL(URL url)
    {
    	File f = null;
        // Only file: URLs give a File. Any other protocol returns null.
        if( "file".equals( url.getProtocol() ) ) {
        	if (url.getHost() != null & !"".equals(url.getHost()))
        	{
        		f = new File("//"+url.getHost()+"/"+ url.getFile());
        	}
        	else
        	{
        		// The host is empty here. For file:/tmp/in this builds "//tmp/in".
        		f = new File(url.getHost()+"/"+ url.getFile());
        	}
        }
        return f;
    }

    /**
     * Helper method to look up a URL using JNDI
     * @param jndiName
     * @return URL
     * @throws Exception
     */
    public URL getUrl(String jndiName) throws Exception {
		try {
			InitialContext namingContext = new InitialContext();
			return (URL)namingContext.lookup(jndiName);
		} catch (Exception e) {
			System.out.println("Failed to lookup "+jndiName+" " + e);
			throw(new Exception("Failed to lookup "+jndiName, e));
		}
	}


    private static boolean isWithinDirectory(File base, File target) throws IOException
    {
    	String basePath = base.getCanonicalPath();
    	String targetPath = target.getCanonicalPath();
    	// A base already ending in the separator, such as the filesystem root "/", needs only a
    	// prefix test.
    	if (basePath.endsWith(File.separator))
    	{
    		return targetPath.startsWith(basePath);
    	}
    	// Requiring the separator after the base stops "/data/inx" from counting as inside
    	// "/data/in".
    	return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }

    /**
     * Private helper method to get the absolute path of the "Root"
     * directory name as provided by JNDI.
     * @return String as the named directory
     */
    private String getRootSubUnitDirectoryPathName() throws IOException
    {
    	/* Get the root SubUnit directory */
    	File rootDir = getRootSubUnitDirectory();
    	// Without the root there is no folder to keep the files inside, so nothing is written.
    	if (rootDir == null) throw new IOException("The SubUnit directory " + urlJndi + " is not found");
    	return rootDir.getAbsolutePath();
    }

    public void writeFilesToDirectory(String dirName, ModelFileUploadListVO fileList) throws IOException
    {
        try
		{
        	System.out.println("About to write files...");
        	String modelFileDirectoryName;
        	String dirPath = getRootSubUnitDirectoryPathName();
        	// The join keeps exactly one slash between parts. With "/data/in/" and "/m1" the
        	// result is "/data/in/m1". With "/data/in" and "m1" it is also "/data/in/m1".
        	if ((dirName.startsWith("/")) && (dirPath.endsWith("/")))
        	{
        		modelFileDirectoryName = dirPath+dirName.substring(1);
        	}
        	else
        	{
        		if ((!dirName.startsWith("/")) && (!dirPath.endsWith("/")))
        		{
        			modelFileDirectoryName = dirPath+"/"+dirName;
        		}
        		else
        		{
        			modelFileDirectoryName = dirPath+dirName;
        		}
        	}

        	File modelFileDirectory = new File(modelFileDirectoryName);
        	// Comparing canonical paths rejects names like "../x" that would resolve outside the
        	// root.
        	if (!isWithinDirectory(new File(dirPath), modelFileDirectory))
        	{
        		System.out.println("ModelUploadFileHelper==>writeFilesToDirectory directory is outside of the root directory: "+dirName);
        		return;
        	}
            if (!modelFileDirectory.exists())
            {
            	modelFileDirectory.mkdirs();
            }

            if (fileList != null && fileList.getFiles() != null)
            {
            	for (int i = 0; i < fileList.getFiles().size(); i++)
            	{
            		//Need to strip out directory names.
            		int separatorIndex = fileList.getFiles().get(i).getFileName().lastIndexOf(System.getProperty("file.separator"));
            		String fleName = fileList.getFiles().get(i).getFileName().substring(separatorIndex+1);

            		System.out.println("Writing file: "+fleName+" Data length: "+fileList.getFiles().get(i).getFileData().length);
            		File fleOut = new File(modelFileDirectoryName, fleName);
            		// A second check catches names such as ".." that survive the stripping.
            		if (!isWithinDirectory(modelFileDirectory, fleOut))
            		{
            			System.out.println("ModelUploadFileHelper==>writeFilesToDirectory file is outside of the target directory: "+fleName);
            			continue;
            		}
	            	if (!fleOut.exists())
	            	{
	            		fleOut.createNewFile();
	            	}

	            	// FileOutputStream truncates any existing file, so earlier uploads with the
	            	// same name are overwritten.
	            	FileOutputStream fos = new FileOutputStream(fleOut);
	            	try
	            	{
	            		for (int j = 0; j < fileList.getFiles().get(i).getFileData().length; j++)
	            		{
	            			fos.write(fileList.getFiles().get(i).getFileData()[j]);
	            		}
	            		fos.flush();
	            	}
	            	finally
	            	{
	            		fos.close();
	            	}
            	}
            }
            System.out.println("Wrote files...");
		}
        catch (Exception e)
        {
    		System.out.println("ModelUploadFileHelper==>writeFilesToDirectory Exception: "+e.toString());
    		// The caller learns that the files are missing or partial.
    		throw e;
        }
    }

}
