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

/**
 * Holds the SQL and binders for the Puzzle table; the callables in this package run them against
 * db.
 */
public final class PuzzleStoreImpl implements PrefsMarker, PuzzleStore {
    public final RoomDatabase db;

    public final EntityInsertionAdapter<Puzzle> insertAdapter;

    public final SharedSQLiteStatement updateStateAdapter;

    public PuzzleStoreImpl(RoomDatabase database) {
        db = database;
        insertAdapter = new EntityInsertionAdapter<Puzzle>(database) {
            @Override
            public String createQuery() {
                // A row clashing on a unique key is replaced rather than rejected. Bind indexes 1
                // to 7 follow this column order.
                return "INSERT OR REPLACE INTO `Puzzle` (`num`,`imgId`,`rows`,`columns`,`letters`,`answers`,`state`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, Puzzle value) {
                long num = value.getNum();
                stmt.bindLong(1, num);
                // Null strings bind SQL NULL, so the four text columns may hold NULL.
                if (value.getImgId() == null) {
                    stmt.bindNull(2);
                } else {
                    String imgId = value.getImgId();
                    stmt.bindString(2, imgId);
                }
                long rows = value.getRows();
                stmt.bindLong(3, rows);
                long columns = value.getColumns();
                stmt.bindLong(4, columns);
                if (value.getLetters() == null) {
                    stmt.bindNull(5);
                } else {
                    String letters = value.getLetters();
                    stmt.bindString(5, letters);
                }
                if (value.getAnswers() == null) {
                    stmt.bindNull(6);
                } else {
                    String answers = value.getAnswers();
                    stmt.bindString(6, answers);
                }
                if (value.getState() == null) {
                    stmt.bindNull(7);
                } else {
                    String state = value.getState();
                    stmt.bindString(7, state);
                }
            }
        };
        updateStateAdapter = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new state and 2 the puzzle num; UpdateStateCallable binds
                // them in that order.
                return "UPDATE puzzle SET state = ? WHERE num = ?";
            }
        };
    }

    @Override
    public Object getPuzzle(int num, Continuation<? super Puzzle> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM puzzle WHERE num = ?", 1);
        query.bindLong(1, num);
        return CoroutinesRoom.execute(db, false, null, new GetPuzzleCallable(this, query), continuation);
    }

    @Override
    public Object insertPuzzles(Puzzle[] puzzles, Continuation<? super Unit> continuation) {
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
