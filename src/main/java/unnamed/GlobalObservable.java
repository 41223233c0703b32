package unnamed;

import java.util.Observable;

/**
 * App-wide signal to the video players in the lists: a tab that hides notifies, and each player
 * holder that observes pauses its video.
 */
public class GlobalObservable extends Observable {
    private static final GlobalObservable INSTANCE = new GlobalObservable();

    public static GlobalObservable getInstance() {
        return INSTANCE;
    }

    @Override
    public void notifyObservers() {
        setChanged();
        super.notifyObservers();
    }
}
