package unnamed;

import android.content.Context;
import android.util.AtomicFile;

import com.dorlavia.game.io.SaverObject;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps the players' scores as a serialized file in the app's private storage, so they last across
 * runs. AtomicFile keeps the last good copy if writing is cut short.
 */
public final class ScoreStorage {

    private static AtomicFile file(Context context) {
        return new AtomicFile(new File(context.getFilesDir(), "scores"));
    }

    public static SaverObject load(Context context) {
        try (ObjectInputStream in = new ObjectInputStream(file(context).openRead())) {
            return (SaverObject) in.readObject();
        } catch (FileNotFoundException e) {
            // nothing saved yet
            return new SaverObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("cannot read the scores", e);
        }
    }

    public static void save(Context context, SaverObject saver) {
        final AtomicFile file = file(context);
        FileOutputStream out = null;
        try {
            out = file.startWrite();
            final ObjectOutputStream objects = new ObjectOutputStream(out);
            objects.writeObject(saver);
            objects.flush();
            file.finishWrite(out);
        } catch (IOException e) {
            file.failWrite(out);
            throw new IllegalStateException("cannot write the scores", e);
        }
    }
}
