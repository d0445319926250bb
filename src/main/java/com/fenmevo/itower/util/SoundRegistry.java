package com.fenmevo.itower.util;

import com.fenmevo.itower.game.GameException;

import java.applet.Applet;
import java.applet.AudioClip;
import java.io.File;
import java.net.URL;
import java.util.Hashtable;

/**
 * Registers and loads the audio objects needed for the game.
 */
public class SoundRegistry {
	
	private static SoundRegistry fgSoundRegistry;
	
	private Hashtable fMap;	
	private Applet applet = null;
	
	private SoundRegistry(){
		fMap= new Hashtable();
	}

        public void registerApplet(Applet app) {
                applet = app;
        }
	
	public static SoundRegistry getInstance(){
		
		if(fgSoundRegistry == null){
			// double-checked locking so the instance is created only once
			synchronized(SoundRegistry.class) {
				if(fgSoundRegistry == null) {
					fgSoundRegistry = new SoundRegistry();
				}
			}
		}
		
		return fgSoundRegistry;
	}

	/**
	 * Takes an absolute Audio File and returns back a <code>AudioClip</code> object for use.
	 **/
		public AudioClip loadAudioClip(String absfilename) throws GameException {
		if(absfilename == null)
			throw new GameException("supplied audioclip file was null");
			// Clips are cached by file name, so each clip is loaded once and later calls return
			// the same AudioClip.
			AudioClip aclip = (AudioClip) fMap.get(absfilename);
		if(aclip == null){
			aclip = loadAudioResource(absfilename);
			// A null clip is not cached, so a failed applet lookup is retried on the next call.
			if (aclip != null)
				fMap.put(absfilename,aclip);
		}
			return aclip;		
	}
	
	/**
	 * A mime audio file reference is supplied and we return back a <code>AudioClip</code> object of it.
	 */
	public AudioClip loadAudioResource(String name) throws GameException {
		AudioClip clip = null;

		if(name == null)
			throw new GameException("supplied audioclip resource was null");

		URL url=null;
	  /*
	   * In applet mode the clip is loaded relative to the document base;
	   * otherwise it is loaded from a file URL under the working directory.
	   */
		 if(applet != null) {
			// This url is not used later; applet mode loads via the document base below.
			url = this.getClass().getResource(name);

                } else {
		   try{
		      String wd = "file:///"+System.getProperty("user.dir") + File.separator + name;
		      url = new URL(wd);	   	
		      // newAudioClip does not fail on a missing file, so it is opened here first
		      url.openStream().close();
		   }catch(Exception ex){
		      throw new GameException(ex.getMessage());
		   }
                }
		
		if(applet == null) {
			if(url == null) {
				GameLogger.log("Null URL");
			} else {
				clip = Applet.newAudioClip(url);
			}
		
			// Outside an applet a missing clip always ends in GameException, never a null return.
			if(clip == null) {
				throw new GameException("unable to load audioclip -> " + name);
			}
		} else if(applet != null){
			// In applet mode no null check is made, so the caller may receive null.
			clip = applet.getAudioClip(applet.getDocumentBase(),name);
		}
	
		return clip;	
	}
	
	public void playWavAudio(String name) {
		try
		{
		AudioClip clip = loadAudioClip(name);
		// If loading returned null, this call throws NullPointerException, which the catch below
		// does not handle.
		clip.play();
		}
		catch(GameException gex)
		{
			GameLogger.log(gex);
		}
	}

}
