/*
 * Implements the puzzle store over a Room database: each operation wraps its SQL in a callable and
 * hands it to CoroutinesRoom.execute, which runs it for the suspending caller. Reads acquire a
 * pooled query, bind its arguments and pass ownership to the callable, which releases it. Writes
 * use two statement holders built once here, the insertion adapter for batches of puzzles and the
 * state update statement, and run inside a transaction.
 */
package app.data.puzzle;

import com.belnodex.searchword.data.model.Puzzle;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.belnodex.searchword.data.local.PuzzleStore;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PuzzleStoreImpl implements PrefsMarker, PuzzleStore {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<Puzzle> insertAdapter;

    public final SharedSQLiteStatement updateStateAdapter;

    public PuzzleStoreImpl(RoomDatabase database) {
        db = database;
        insertAdapter = new EntityInsertionAdapter<Puzzle>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that clashes on a unique key is replaced by the new
                // puzzle instead of making the insert fail.
                return "INSERT OR REPLACE INTO `Puzzle` (`num`,`imgId`,`rows`,`columns`,`letters`,`answers`,`state`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Puzzle value) {
                // Indexes 1 to 7 follow the column list in createQuery. Each string column is
                // bound as NULL when its getter returns null.
                stmt.bindLong(1, value.getNum());
                if (value.getImgId() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getImgId());
                }
                stmt.bindLong(3, value.getRows());
                stmt.bindLong(4, value.getColumns());
                if (value.getLetters() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getLetters());
                }
                if (value.getAnswers() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getAnswers());
                }
                if (value.getState() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getState());
                }
            }
        };
        updateStateAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE puzzle SET state = ? WHERE num = ?";
            }
        };
    }

    @Override
    public Object getPuzzle(int num, Continuation<? super Puzzle> continuation) {
        // The second argument is the count of ? placeholders, here one for num.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM puzzle WHERE num = ?", 1);
        query.bindLong(1, num);
        // false means no transaction is opened for this read. The query is released by the
        // callable, not here.
        return CoroutinesRoom.execute(db, false, null, new GetPuzzleCallable(this, query), continuation);
    }

    @Override
    public Object insertPuzzles(Puzzle[] puzzles, Continuation<? super Unit> continuation) {
        // true asks CoroutinesRoom to run the insert within a transaction.
        return CoroutinesRoom.execute(db, true, new InsertPuzzlesCallable(this, puzzles), continuation);
    }

    @Override
    public Object updateState(int num, String state, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new UpdateStateCallable(this, state, num), continuation);
    }

    @Override
    public Object getAllIds(Continuation<? super List<String>> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT imgId FROM puzzle ORDER BY num", 0);
        return CoroutinesRoom.execute(db, false, null, new GetAllIdsCallable(this, query), continuation);
    }
}
