/*
 * Tests SoundRegistry's single instance. Loading one path twice must give the same clip, and a
 * missing file or a null name must raise GameException.
 */
package com.fenmevo.itower.util;

import static org.junit.Assert.*;

import com.fenmevo.itower.game.GameException;

import org.junit.Test;

public class SoundRegistryTest {

	@Test
	public void aClipIsLoadedOnce() throws Exception {
		SoundRegistry registry = SoundRegistry.getInstance();
		// assertSame: the second load of one path must return the clip cached by the first.
		assertSame(registry.loadAudioClip("resources/sounds/pick.au"),
				registry.loadAudioClip("resources/sounds/pick.au"));
	}

	@Test(expected = GameException.class)
	public void aMissingClipIsRefused() throws Exception {
		SoundRegistry.getInstance().loadAudioClip("resources/sounds/missing.au");
	}

	@Test(expected = GameException.class)
	public void aNullNameIsRefused() throws Exception {
		SoundRegistry.getInstance().loadAudioClip(null);
	}
}
