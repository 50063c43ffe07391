/*
 * Checks the LanguagesPropertiesStore singleton against the properties file of the working folder:
 * single lookups, names and values chosen by prefix, and the exception for an unknown name. The
 * last test moves the file aside and clears the private static instance, so getInstance builds a
 * store without it.
 */
package languages.properties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class LanguagesPropertiesStoreTest {

	private final LanguagesPropertiesStore store = LanguagesPropertiesStore.getInstance();

	@Test
	public void readsThePropertiesOfTheWorkingFolder() throws Exception {
		assertEquals("hs_files/", store.getProperty("input-path"));
		assertEquals(Set.of("output-path"), store.getPropNamesStartingWith("out"));
		// The empty prefix matches every name, so the file holds exactly these two.
		assertEquals(Set.of("input-path", "output-path"), store.getPropNamesStartingWith(""));
		assertEquals(List.of("hs_files/", "output_files/"), store.getPropValuesForNamesStartingWith(""));
		assertEquals(List.of(), store.getPropValuesForNamesStartingWith("missing"));
	}

	@Test
	public void aMissingPropertyIsUnavailable() {
		try {
			store.getProperty("missing");
			fail();
		} catch (UnavailablePropertyException e) {
			assertEquals("missing", e.getNombreParametro());
			assertEquals("Unavailable property: 'missing'", e.getMessage());
		}
	}

	@Test
	public void withoutThePropertiesFileEveryPropertyIsUnavailable() throws Exception {
		File file = new File("prop/languages-properties");
		File moved = new File("prop/languages-properties.moved");
		Field instance = LanguagesPropertiesStore.class.getDeclaredField("instance");
		instance.setAccessible(true);
		assertTrue(file.renameTo(moved));
		try {
			// Clearing the cached instance makes getInstance read the folder again, now without
			// the file.
			instance.set(null, null);
			LanguagesPropertiesStore.getInstance().getProperty("input-path");
			fail();
		} catch (UnavailablePropertyException e) {
			assertEquals("input-path", e.getNombreParametro());
		} finally {
			// Restores the file and clears the instance once more, so later tests load the real
			// properties.
			moved.renameTo(file);
			instance.set(null, null);
		}
	}
}
