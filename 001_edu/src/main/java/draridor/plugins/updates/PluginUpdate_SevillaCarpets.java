package draridor.plugins.updates;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class PluginUpdate_SevillaCarpets {

	public static void main(String[] args) {
		// Only the second argument is used, as the install root; with fewer than two arguments
		// nothing is copied.
		if (args != null && args.length > 1) {
			String jarFile = "SevillaCarpetsPlugin.jar";
			String path = args[1]+File.separator+"plugins"+File.separator+jarFile;
			PluginUpdate_SevillaCarpets pu = new  PluginUpdate_SevillaCarpets();
			System.out.println("Updated jar file: "+path);
			pu.copyToTarget(pu, jarFile, path);
		}
	}

	private File copyToTarget (Object o, String fileName, String targetPath) {
		// The name has no leading slash, so it resolves inside this class's package.
		InputStream ist = o.getClass().getResourceAsStream(fileName);         
		File zipF = new File(targetPath);
		try {
			copyFileToTargetPath(ist, zipF);
			ist.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return zipF;
	}

	private void copyFileToTargetPath(InputStream ist, File zipF) throws FileNotFoundException, IOException {
		FileOutputStream out = new FileOutputStream(zipF);
		byte buf[] = new byte[1024];
		int len;
		while ((len = ist.read(buf)) > 0) {
			out.write(buf, 0, len);
		}
		out.close();
	}	
	
}
