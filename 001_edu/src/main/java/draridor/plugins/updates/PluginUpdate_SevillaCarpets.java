package draridor.plugins.updates;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PluginUpdate_SevillaCarpets {

	public static void main(String[] args) {
		// At least two arguments are needed, but only the second one is read, as the base
		// directory.
		if (args != null && args.length > 1) {
			String jarFile = "SevillaCarpetsPlugin.jar";
			// For a base directory of "/opt/app" the target becomes
			// "/opt/app/plugins/SevillaCarpetsPlugin.jar".
			String path = args[1]+File.separator+"plugins"+File.separator+jarFile;
			PluginUpdate_SevillaCarpets pu = new  PluginUpdate_SevillaCarpets();
			if (pu.copyToTarget(pu, jarFile, path) != null)
				System.out.println("Updated jar file: "+path);
		}
	}

	/**
	 * Returns the copied file, or null when the copy failed.
	 */
	private File copyToTarget (Object o, String fileName, String targetPath) {
		// The relative name is looked up in the same package as this class.
		InputStream ist = o.getClass().getResourceAsStream(fileName);         
		File zipF = new File(targetPath);
		// The input stream is closed when the copy ends or fails.
		try (ist) {
			copyFileToTargetPath(ist, zipF);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return zipF;
	}

	private void copyFileToTargetPath(InputStream ist, File zipF) throws FileNotFoundException, IOException {
		// Opening the output truncates any jar already at the target.
		try (FileOutputStream out = new FileOutputStream(zipF)) {
			byte buf[] = new byte[1024];
			int len;
			// Copies in chunks of up to 1024 bytes until read returns -1 at end of stream.
			while ((len = ist.read(buf)) > 0) {
				out.write(buf, 0, len);
			}
		}
	}	
	
}
