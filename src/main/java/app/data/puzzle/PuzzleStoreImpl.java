package app.data.puzzle;

import com.belnodex.searchword.data.model.Puzzle;

import i.t.d;
import i.t.i_2;
import i.t.m_2;
import i.v.a.f.f;

/**
 * Holds the SQL and binders for the Puzzle table; the callables in this package run them against
 * db.
 */
public final class PuzzleStoreImpl implements PrefsMarker {
    public final i_2 db;

    public final d<Puzzle> insertAdapter;

    public final m_2 updateStateAdapter;

    public PuzzleStoreImpl(i_2 database) {
        db = database;
        insertAdapter = new d<Puzzle>(database) {
            @Override
            public String b() {
                // A row clashing on a unique key is replaced rather than rejected. Bind indexes 1
                // to 7 follow this column order.
                return "INSERT OR REPLACE INTO `Puzzle` (`num`,`imgId`,`rows`,`columns`,`letters`,`answers`,`state`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void d(f stmt, Puzzle value) {
                long num = value.getNum();
                stmt.a.bindLong(1, num);
                // Null strings bind SQL NULL, so the four text columns may hold NULL.
                if (value.getImgId() == null) {
                    stmt.a.bindNull(2);
                } else {
                    String imgId = value.getImgId();
                    stmt.a.bindString(2, imgId);
                }
                long rows = value.getRows();
                stmt.a.bindLong(3, rows);
                long columns = value.getColumns();
                stmt.a.bindLong(4, columns);
                if (value.getLetters() == null) {
                    stmt.a.bindNull(5);
                } else {
                    String letters = value.getLetters();
                    stmt.a.bindString(5, letters);
                }
                if (value.getAnswers() == null) {
                    stmt.a.bindNull(6);
                } else {
                    String answers = value.getAnswers();
                    stmt.a.bindString(6, answers);
                }
                if (value.getState() == null) {
                    stmt.a.bindNull(7);
                } else {
                    String state = value.getState();
                    stmt.a.bindString(7, state);
                }
            }
        };
        updateStateAdapter = new m_2(database) {
            @Override
            public String b() {
                // Parameter 1 is the new state and 2 the puzzle num; UpdateStateCallable binds
                // them in that order.
                return "UPDATE puzzle SET state = ? WHERE num = ?";
            }
        };
    }
}
