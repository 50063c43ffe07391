package obteRix.gui;

/**
 * Setting the flag takes effect only after the current execution finishes.
 */
public interface StoppableThread {
	
	/**
	 * Tells whether the thread is to be stopped after the next execution
	 * @return boolean
	 */
	public boolean isThreadStopped();
	
	
	/**
	 * Stops the thread after the next execution
	 * @param stopThread
	 */
	public void setStopThread(boolean stopThread);
}
