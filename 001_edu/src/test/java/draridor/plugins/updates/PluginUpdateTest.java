/*
 * Runs the plugin updater against a temporary folder and checks where the bundled SevillaCarpets
 * jar ends up.
 */
package draridor.plugins.updates;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.io.File;
import java.util.jar.JarFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PluginUpdateTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void copiesTheBundledPluginJarIntoThePluginsFolder() throws Exception {
		new File(folder.getRoot(), "plugins").mkdir();
		File jar = new File(folder.getRoot(), "plugins/SevillaCarpetsPlugin.jar");

		// Given only one argument, the updater writes no jar into the plugins folder.
		PluginUpdate_SevillaCarpets.main(new String[] { folder.getRoot().getPath() });
		assertFalse(jar.exists());

		// With two arguments the second names the folder whose plugins folder receives the jar.
		// The jar must hold the plugin's main class.
		PluginUpdate_SevillaCarpets.main(new String[] { "x", folder.getRoot().getPath() });
		try (JarFile plugin = new JarFile(jar)) {
			assertNotNull(plugin.getEntry("draridor/plugins/SevillaCarpetsPlugin/SevillaCarpets.class"));
		}
	}

	@Test
	public void withoutAPluginsFolderNothingIsWritten() {
		// Without an existing plugins folder the updater does not create one.
		PluginUpdate_SevillaCarpets.main(new String[] { "x", folder.getRoot().getPath() });
		assertFalse(new File(folder.getRoot(), "plugins").exists());
	}
}
