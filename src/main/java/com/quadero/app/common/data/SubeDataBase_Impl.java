/*
 * Supplies the concrete SQLite side of SubeDataBase: an open helper whose callback creates, drops,
 * opens and validates eleven tables at schema version 6, an invalidation tracker over those same
 * tables, a routine that empties them, and lazily built DAO instances. The platform opens the file
 * through the helper returned by createOpenHelper, and RoomOpenHelper then runs createAllTables on
 * a new file or migrations on an old one. Next, onValidateSchema compares every table with its
 * expected layout, and only then does onOpen store the connection and start change tracking. Table
 * names are repeated in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a schema change has to touch all of them.
 */
package com.quadero.app.common.data;

import trippayment.PendingTransactionDao;
import trippayment.PendingTransactionsDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.points.PointDao;
import app.data.points.PointDaoImpl;

import app.movements.data.LastMovementDao;
import app.movements.data.LastMovementDao_Impl;
import app.movements.data.LineBranchesDao;
import app.movements.data.LineBranchesDao_Impl;

import app.storage3.PaymentCardDao;
import app.storage3.PaymentCardDao_Impl;
import app.storage3.SelbeRenDao;
import app.storage3.SelbeRenDao_Impl;
import app.storage3.UserActivityDao;
import app.storage3.UserActivityDao_Impl;

import com.quadero.mysube.data.local.RemoteKeyDao;
import com.quadero.mysube.data.local.RemoteKeyDao_Impl;
import com.quadero.mysube.data.local.TransactionDao;
import com.quadero.mysube.data.local.TransactionDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unchecked and deprecation warnings are suppressed for the whole class because it relies on raw
 * Room internals such as mCallbacks, mDatabase and the older RoomOpenHelper constructor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SubeDataBase_Impl extends SubeDataBase {
  // Each DAO field starts null and is filled at most once by its getter; volatile makes a fully
  // built instance visible to other threads that read it without taking the lock.
  private volatile PointDao _pointDao;

  private volatile TransactionDao _transactionDao;

  private volatile RemoteKeyDao _remoteKeyDao;

  private volatile SelbeRenDao _selbeRenDao;

  private volatile PaymentCardDao _paymentCardDao;

  private volatile UserActivityDao _activityDao;

  private volatile LastMovementDao _lastTripDao;

  private volatile LineBranchesDao _linesDao;

  private volatile PendingTransactionDao _pendingTransactionsDao;

  // Wraps the schema callbacks in a RoomOpenHelper and hands that to the configured
  // SupportSQLiteOpenHelper factory; nothing is opened here, the file is only touched when a
  // readable or writable database is first requested.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 6 passed to Delegate is the schema version; RoomOpenHelper compares it with the file's
    // stored version to choose between creation, migration and plain opening.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(6) {
      // Runs only for a database that has no schema yet; IF NOT EXISTS keeps each statement
      // harmless if a table is already there.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Point has a three-column primary key, so two rows may share EmpresaId as long as the lat
        // and lgn pair differs; both coordinates are stored as TEXT, not numbers.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Point` (`EmpresaId` TEXT NOT NULL, `Location` TEXT NOT NULL, `lat` TEXT NOT NULL, `lgn` TEXT NOT NULL, `Description` TEXT, `Type` INTEGER NOT NULL, `time` TEXT NOT NULL, `provincia` TEXT NOT NULL, `localidad` TEXT, `BranchType` TEXT NOT NULL, `Denunciable` INTEGER NOT NULL, PRIMARY KEY(`EmpresaId`, `lat`, `lgn`))");
        // Rows are keyed by the pair of cardSerialNumber and sgc; isExpanded is the only INTEGER
        // column here that may hold NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`cardSerialNumber` TEXT NOT NULL, `sgc` INTEGER NOT NULL, `ptc` INTEGER NOT NULL, `recordType` INTEGER NOT NULL, `operationCode` INTEGER NOT NULL, `dateTime` TEXT NOT NULL, `lineDescription` TEXT NOT NULL, `transactionDescription` TEXT NOT NULL, `placeDescription` TEXT NOT NULL, `branchDescription` TEXT NOT NULL, `efectiveAmount` REAL NOT NULL, `purseBalance` REAL NOT NULL, `discount` REAL NOT NULL, `itgDiscount` TEXT, `applicationId` INTEGER NOT NULL, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `isExpanded` INTEGER, PRIMARY KEY(`cardSerialNumber`, `sgc`))");
        // remote_keys uses the same composite key as transactions, and prevKey and nextKey may
        // both be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `remote_keys` (`cardSerialNumber` TEXT NOT NULL, `sgc` INTEGER NOT NULL, `prevKey` INTEGER, `nextKey` INTEGER, PRIMARY KEY(`cardSerialNumber`, `sgc`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SelbeRen` (`alias` TEXT, `codeCardDesign` INTEGER NOT NULL, `cardType` TEXT NOT NULL, `externalCardSerialNumber` TEXT NOT NULL, PRIMARY KEY(`externalCardSerialNumber`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `PaymentCard` (`pan` TEXT NOT NULL, `status` TEXT NOT NULL, `cardPaymentTokenId` INTEGER NOT NULL, `cardPaymentBrand` TEXT, `cardPaymentType` TEXT, PRIMARY KEY(`cardPaymentTokenId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserActivity` (`activityId` INTEGER NOT NULL, `type` TEXT NOT NULL, `amount` REAL NOT NULL, `date` TEXT NOT NULL, `description` TEXT NOT NULL, `isExpanded` INTEGER, PRIMARY KEY(`activityId`))");
        // In lastMovements only id is NOT NULL; every other column, tgc included, may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lastMovements` (`id` INTEGER NOT NULL, `cardSerialNumber` INTEGER, `discountAmount` TEXT, `lineDetailDescription` TEXT, `lineMasterDescription` TEXT, `tgc` INTEGER, `tpDescription` TEXT, `trxDate` INTEGER, `effectiveAmount` INTEGER, `discount` INTEGER, `itgDiscount` INTEGER, `transactionDescription` TEXT, `locationId` INTEGER, `fareValue` INTEGER, `lineType` TEXT, `lineVersion` TEXT, `use` INTEGER, `charge` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `lineBranchesInfo` (`version` INTEGER NOT NULL, `sizeLinesArray` INTEGER NOT NULL, PRIMARY KEY(`version`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `lineBranchesDetail` (`branchId` INTEGER, `branchShortDescription` TEXT, `goingDescription` TEXT, `lineId` INTEGER, `lineLongDescription` TEXT, `lineType` TEXT, `returnDescription` TEXT, PRIMARY KEY(`branchId`))");
        // pendingTransactions has no NOT NULL column at all; tgc is the sole key column and data
        // holds TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pendingTransactions` (`ttId` INTEGER, `tgc` INTEGER, `data` TEXT, PRIMARY KEY(`tgc`))");
        // localLastMovements repeats the column list of lastMovements, but its key is tgc, which
        // is NOT NULL here, while id stays NOT NULL without being part of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `localLastMovements` (`id` INTEGER NOT NULL, `cardSerialNumber` INTEGER, `discountAmount` TEXT, `lineDetailDescription` TEXT, `lineMasterDescription` TEXT, `tgc` INTEGER NOT NULL, `tpDescription` TEXT, `trxDate` INTEGER, `effectiveAmount` INTEGER, `discount` INTEGER, `itgDiscount` INTEGER, `transactionDescription` TEXT, `locationId` INTEGER, `fareValue` INTEGER, `lineType` TEXT, `lineVersion` TEXT, `use` INTEGER, `charge` INTEGER, PRIMARY KEY(`tgc`))");
        // room_master_table is not part of the entity list and has no DAO; it only stores the
        // schema hash that RoomOpenHelper checks on later opens.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one row; the hash written here must
        // equal the first hash argument given to RoomOpenHelper, or the next open sees a mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84a6e1be8cea21722c677f8068baca7f')");
      }

      // Removes the eleven entity tables; room_master_table is left in place and its row is
      // replaced again when createAllTables runs afterwards.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `Point`");
        db.execSQL("DROP TABLE IF EXISTS `transactions`");
        db.execSQL("DROP TABLE IF EXISTS `remote_keys`");
        db.execSQL("DROP TABLE IF EXISTS `SelbeRen`");
        db.execSQL("DROP TABLE IF EXISTS `PaymentCard`");
        db.execSQL("DROP TABLE IF EXISTS `UserActivity`");
        db.execSQL("DROP TABLE IF EXISTS `lastMovements`");
        db.execSQL("DROP TABLE IF EXISTS `lineBranchesInfo`");
        db.execSQL("DROP TABLE IF EXISTS `lineBranchesDetail`");
        db.execSQL("DROP TABLE IF EXISTS `pendingTransactions`");
        db.execSQL("DROP TABLE IF EXISTS `localLastMovements`");
        // Registered callbacks hear about the destructive migration only after every DROP has run,
        // so they see an empty schema; a null list means none were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Table creation has already happened by the time this runs, so callbacks can write seed
      // rows into the new tables.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Invoked each time the file is opened, after creation or migration and after validation has
      // passed.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is stored first and tracking is set up next so that user onOpen callbacks
        // can already run queries whose changes get tracked.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Called before any migration step so that triggers for full-text sync are removed; they are
      // set up again by the invalidation tracker when the database is opened.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing extra is needed after migration because the schema is checked next in
      // onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // For each table in turn, builds the expected TableInfo, reads the live one with
      // TableInfo.read and compares them; the first difference returns a failed result naming that
      // table and giving both layouts, and success is reported only after all eleven tables match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map capacity equals the column count, 11 for Point; keys are column names, so column
        // order in the file does not matter, only name, type, nullability and key position.
        final HashMap<String, TableInfo.Column> _columnsPoint = new HashMap<String, TableInfo.Column>(11);
        // The fourth argument is the column's position in the primary key, counted from 1, with 0
        // meaning not a key column; here EmpresaId is 1, lat 2 and lgn 3, matching PRIMARY
        // KEY(`EmpresaId`, `lat`, `lgn`) in createAllTables.
        _columnsPoint.put("EmpresaId", new TableInfo.Column("EmpresaId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("Location", new TableInfo.Column("Location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("lat", new TableInfo.Column("lat", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("lgn", new TableInfo.Column("lgn", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("Description", new TableInfo.Column("Description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("Type", new TableInfo.Column("Type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("provincia", new TableInfo.Column("provincia", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("localidad", new TableInfo.Column("localidad", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("BranchType", new TableInfo.Column("BranchType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPoint.put("Denunciable", new TableInfo.Column("Denunciable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // None of the tables declares foreign keys or indices, so every validation block compares
        // against empty sets; adding an index to a CREATE statement without adding it here would
        // fail validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPoint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPoint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPoint = new TableInfo("Point", _columnsPoint, _foreignKeysPoint, _indicesPoint);
        final TableInfo _existingPoint = TableInfo.read(db, "Point");
        if (!_infoPoint.equals(_existingPoint)) {
          // The message text is the table name followed by the model class it maps to, then the
          // expected and found layouts, which lets a failed open be traced to a single entity.
          return new RoomOpenHelper.ValidationResult(false, "Point(com.quadero.maps.data.model.Point).\n"
                  + " Expected:\n" + _infoPoint + "\n"
                  + " Found:\n" + _existingPoint);
        }
        // Expected layout for transactions with 18 columns; cardSerialNumber and sgc carry key
        // positions 1 and 2, and only itgDiscount and isExpanded are declared nullable.
        final HashMap<String, TableInfo.Column> _columnsTransactions = new HashMap<String, TableInfo.Column>(18);
        _columnsTransactions.put("cardSerialNumber", new TableInfo.Column("cardSerialNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("sgc", new TableInfo.Column("sgc", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("ptc", new TableInfo.Column("ptc", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("recordType", new TableInfo.Column("recordType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("operationCode", new TableInfo.Column("operationCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("dateTime", new TableInfo.Column("dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("lineDescription", new TableInfo.Column("lineDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("transactionDescription", new TableInfo.Column("transactionDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("placeDescription", new TableInfo.Column("placeDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("branchDescription", new TableInfo.Column("branchDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("efectiveAmount", new TableInfo.Column("efectiveAmount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("purseBalance", new TableInfo.Column("purseBalance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("itgDiscount", new TableInfo.Column("itgDiscount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("applicationId", new TableInfo.Column("applicationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("created_at", new TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTransactions.put("isExpanded", new TableInfo.Column("isExpanded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTransactions = new TableInfo("transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions);
        final TableInfo _existingTransactions = TableInfo.read(db, "transactions");
        if (!_infoTransactions.equals(_existingTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "transactions(com.quadero.mysube.data.model.Transaction).\n"
                  + " Expected:\n" + _infoTransactions + "\n"
                  + " Found:\n" + _existingTransactions);
        }
        // remote_keys expects the same two-part key as transactions, with prevKey and nextKey
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsRemoteKeys = new HashMap<String, TableInfo.Column>(4);
        _columnsRemoteKeys.put("cardSerialNumber", new TableInfo.Column("cardSerialNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("sgc", new TableInfo.Column("sgc", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("prevKey", new TableInfo.Column("prevKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRemoteKeys.put("nextKey", new TableInfo.Column("nextKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRemoteKeys = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRemoteKeys = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRemoteKeys = new TableInfo("remote_keys", _columnsRemoteKeys, _foreignKeysRemoteKeys, _indicesRemoteKeys);
        final TableInfo _existingRemoteKeys = TableInfo.read(db, "remote_keys");
        if (!_infoRemoteKeys.equals(_existingRemoteKeys)) {
          return new RoomOpenHelper.ValidationResult(false, "remote_keys(com.quadero.mysube.data.model.RemoteKey).\n"
                  + " Expected:\n" + _infoRemoteKeys + "\n"
                  + " Found:\n" + _existingRemoteKeys);
        }
        // SelbeRen has a single key column, externalCardSerialNumber, and only alias is nullable.
        final HashMap<String, TableInfo.Column> _columnsSelbeRen = new HashMap<String, TableInfo.Column>(4);
        _columnsSelbeRen.put("alias", new TableInfo.Column("alias", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelbeRen.put("codeCardDesign", new TableInfo.Column("codeCardDesign", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelbeRen.put("cardType", new TableInfo.Column("cardType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSelbeRen.put("externalCardSerialNumber", new TableInfo.Column("externalCardSerialNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSelbeRen = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSelbeRen = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSelbeRen = new TableInfo("SelbeRen", _columnsSelbeRen, _foreignKeysSelbeRen, _indicesSelbeRen);
        final TableInfo _existingSelbeRen = TableInfo.read(db, "SelbeRen");
        if (!_infoSelbeRen.equals(_existingSelbeRen)) {
          return new RoomOpenHelper.ValidationResult(false, "SelbeRen(com.quadero.subecharge.api.mobile_exchange.model.SelbeRen).\n"
                  + " Expected:\n" + _infoSelbeRen + "\n"
                  + " Found:\n" + _existingSelbeRen);
        }
        // PaymentCard is keyed by cardPaymentTokenId alone, so pan and status are required values
        // but not unique.
        final HashMap<String, TableInfo.Column> _columnsPaymentCard = new HashMap<String, TableInfo.Column>(5);
        _columnsPaymentCard.put("pan", new TableInfo.Column("pan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("cardPaymentTokenId", new TableInfo.Column("cardPaymentTokenId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("cardPaymentBrand", new TableInfo.Column("cardPaymentBrand", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPaymentCard.put("cardPaymentType", new TableInfo.Column("cardPaymentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPaymentCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPaymentCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPaymentCard = new TableInfo("PaymentCard", _columnsPaymentCard, _foreignKeysPaymentCard, _indicesPaymentCard);
        final TableInfo _existingPaymentCard = TableInfo.read(db, "PaymentCard");
        if (!_infoPaymentCard.equals(_existingPaymentCard)) {
          return new RoomOpenHelper.ValidationResult(false, "PaymentCard(com.quadero.subecharge.api.mobile_exchange.model.PaymentCard).\n"
                  + " Expected:\n" + _infoPaymentCard + "\n"
                  + " Found:\n" + _existingPaymentCard);
        }
        // UserActivity is keyed by activityId; amount is REAL and isExpanded is the nullable
        // column.
        final HashMap<String, TableInfo.Column> _columnsUserActivity = new HashMap<String, TableInfo.Column>(6);
        _columnsUserActivity.put("activityId", new TableInfo.Column("activityId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivity.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivity.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivity.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivity.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserActivity.put("isExpanded", new TableInfo.Column("isExpanded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserActivity = new TableInfo("UserActivity", _columnsUserActivity, _foreignKeysUserActivity, _indicesUserActivity);
        final TableInfo _existingUserActivity = TableInfo.read(db, "UserActivity");
        if (!_infoUserActivity.equals(_existingUserActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserActivity(com.quadero.subecharge.db.model.UserActivity).\n"
                  + " Expected:\n" + _infoUserActivity + "\n"
                  + " Found:\n" + _existingUserActivity);
        }
        // For lastMovements only id has notNull set to true; the other 17 columns must read as
        // nullable or the comparison fails.
        final HashMap<String, TableInfo.Column> _columnsLastMovements = new HashMap<String, TableInfo.Column>(18);
        _columnsLastMovements.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMovements.put("cardSerialNumber", new TableInfo.Column("cardSerialNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMovements.put("discountAmount", new TableInfo.Column("discountAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMovements.put("lineDetailDescription", new TableInfo.Column("lineDetailDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMovements.put("lineMasterDescription", new TableInfo.Column("lineMasterDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMovements.put("tgc", new TableInfo.Column("tgc", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMovements.put("tpDescription", new TableInfo.Column("tpDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMovements.put("trxDate", new TableInfo.Column("trxDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMovements.put("effectiveAmount", new TableInfo.Column("effectiveAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMovements.put("discount", new TableInfo.Column("discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMovements.put("itgDiscount", new TableInfo.Column("itgDiscount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMovements.put("transactionDescription", new TableInfo.Column("transactionDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMovements.put("locationId", new TableInfo.Column("locationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMovements.put("fareValue", new TableInfo.Column("fareValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMovements.put("lineType", new TableInfo.Column("lineType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMovements.put("lineVersion", new TableInfo.Column("lineVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMovements.put("use", new TableInfo.Column("use", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLastMovements.put("charge", new TableInfo.Column("charge", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLastMovements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLastMovements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLastMovements = new TableInfo("lastMovements", _columnsLastMovements, _foreignKeysLastMovements, _indicesLastMovements);
        final TableInfo _existingLastMovements = TableInfo.read(db, "lastMovements");
        if (!_infoLastMovements.equals(_existingLastMovements)) {
          return new RoomOpenHelper.ValidationResult(false, "lastMovements(com.quadero.subedigital.movements.domain.model.LastMovement).\n"
                  + " Expected:\n" + _infoLastMovements + "\n"
                  + " Found:\n" + _existingLastMovements);
        }
        // lineBranchesInfo has two required INTEGER columns, keyed by version.
        final HashMap<String, TableInfo.Column> _columnsLineBranchesInfo = new HashMap<String, TableInfo.Column>(2);
        _columnsLineBranchesInfo.put("version", new TableInfo.Column("version", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineBranchesInfo.put("sizeLinesArray", new TableInfo.Column("sizeLinesArray", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLineBranchesInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLineBranchesInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLineBranchesInfo = new TableInfo("lineBranchesInfo", _columnsLineBranchesInfo, _foreignKeysLineBranchesInfo, _indicesLineBranchesInfo);
        final TableInfo _existingLineBranchesInfo = TableInfo.read(db, "lineBranchesInfo");
        if (!_infoLineBranchesInfo.equals(_existingLineBranchesInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "lineBranchesInfo(com.quadero.subedigital.movements.domain.model.LineBranchesInfo).\n"
                  + " Expected:\n" + _infoLineBranchesInfo + "\n"
                  + " Found:\n" + _existingLineBranchesInfo);
        }
        // lineBranchesDetail marks branchId as its key at position 1 yet as nullable, matching the
        // CREATE statement, which gives it no NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsLineBranchesDetail = new HashMap<String, TableInfo.Column>(7);
        _columnsLineBranchesDetail.put("branchId", new TableInfo.Column("branchId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineBranchesDetail.put("branchShortDescription", new TableInfo.Column("branchShortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineBranchesDetail.put("goingDescription", new TableInfo.Column("goingDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineBranchesDetail.put("lineId", new TableInfo.Column("lineId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineBranchesDetail.put("lineLongDescription", new TableInfo.Column("lineLongDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineBranchesDetail.put("lineType", new TableInfo.Column("lineType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLineBranchesDetail.put("returnDescription", new TableInfo.Column("returnDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLineBranchesDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLineBranchesDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLineBranchesDetail = new TableInfo("lineBranchesDetail", _columnsLineBranchesDetail, _foreignKeysLineBranchesDetail, _indicesLineBranchesDetail);
        final TableInfo _existingLineBranchesDetail = TableInfo.read(db, "lineBranchesDetail");
        if (!_infoLineBranchesDetail.equals(_existingLineBranchesDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "lineBranchesDetail(com.quadero.subedigital.movements.domain.model.LineBranchesDetail).\n"
                  + " Expected:\n" + _infoLineBranchesDetail + "\n"
                  + " Found:\n" + _existingLineBranchesDetail);
        }
        // All three pendingTransactions columns are nullable, and tgc holds key position 1.
        final HashMap<String, TableInfo.Column> _columnsPendingTransactions = new HashMap<String, TableInfo.Column>(3);
        _columnsPendingTransactions.put("ttId", new TableInfo.Column("ttId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingTransactions.put("tgc", new TableInfo.Column("tgc", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPendingTransactions.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPendingTransactions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPendingTransactions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPendingTransactions = new TableInfo("pendingTransactions", _columnsPendingTransactions, _foreignKeysPendingTransactions, _indicesPendingTransactions);
        final TableInfo _existingPendingTransactions = TableInfo.read(db, "pendingTransactions");
        if (!_infoPendingTransactions.equals(_existingPendingTransactions)) {
          return new RoomOpenHelper.ValidationResult(false, "pendingTransactions(com.quadero.subedigital.trippayment.data.model.UDTransaction).\n"
                  + " Expected:\n" + _infoPendingTransactions + "\n"
                  + " Found:\n" + _existingPendingTransactions);
        }
        // localLastMovements expects id as required but not a key, and tgc as required with key
        // position 1; these two columns are the only differences from the lastMovements block.
        final HashMap<String, TableInfo.Column> _columnsLocalLastMovements = new HashMap<String, TableInfo.Column>(18);
        _columnsLocalLastMovements.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLastMovements.put("cardSerialNumber", new TableInfo.Column("cardSerialNumber", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLastMovements.put("discountAmount", new TableInfo.Column("discountAmount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLastMovements.put("lineDetailDescription", new TableInfo.Column("lineDetailDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLastMovements.put("lineMasterDescription", new TableInfo.Column("lineMasterDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLastMovements.put("tgc", new TableInfo.Column("tgc", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLastMovements.put("tpDescription", new TableInfo.Column("tpDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLastMovements.put("trxDate", new TableInfo.Column("trxDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLastMovements.put("effectiveAmount", new TableInfo.Column("effectiveAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLastMovements.put("discount", new TableInfo.Column("discount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLastMovements.put("itgDiscount", new TableInfo.Column("itgDiscount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLastMovements.put("transactionDescription", new TableInfo.Column("transactionDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLastMovements.put("locationId", new TableInfo.Column("locationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLastMovements.put("fareValue", new TableInfo.Column("fareValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLastMovements.put("lineType", new TableInfo.Column("lineType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLastMovements.put("lineVersion", new TableInfo.Column("lineVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLastMovements.put("use", new TableInfo.Column("use", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalLastMovements.put("charge", new TableInfo.Column("charge", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalLastMovements = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalLastMovements = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalLastMovements = new TableInfo("localLastMovements", _columnsLocalLastMovements, _foreignKeysLocalLastMovements, _indicesLocalLastMovements);
        final TableInfo _existingLocalLastMovements = TableInfo.read(db, "localLastMovements");
        if (!_infoLocalLastMovements.equals(_existingLocalLastMovements)) {
          return new RoomOpenHelper.ValidationResult(false, "localLastMovements(com.quadero.subedigital.movements.domain.model.LocalLastMovement).\n"
                  + " Expected:\n" + _infoLocalLastMovements + "\n"
                  + " Found:\n" + _existingLocalLastMovements);
        }
        // Reached only when every table matched; the null message is ignored for a successful
        // result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "84a6e1be8cea21722c677f8068baca7f", "b36fbfafe44dcd28e4e3d798857ac020");
    // The helper configuration carries the app context, the file name and the RoomOpenHelper
    // callback built above; the name comes from the DatabaseConfiguration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    // The factory comes from the configuration, so the builder decides which SQLite helper
    // implementation actually opens the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Builds the tracker that observers use to learn which tables changed; it watches every one of
  // the eleven entity tables.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables and no views are declared.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The names must match createAllTables exactly; a table left out here would still be written,
    // but observers of it would never be notified.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Point","transactions","remote_keys","SelbeRen","PaymentCard","UserActivity","lastMovements","lineBranchesInfo","lineBranchesDetail","pendingTransactions","localLastMovements");
  }

  // Deletes every row from every entity table in one transaction while keeping the schema, then
  // compacts the file.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the deletes and VACUUM below can take a long
    // time.
    super.assertNotMainThread();
    // Getting the writable database opens the file first if it is not open yet, which runs
    // creation or migration and then validation.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the database's own transaction methods instead of the raw connection so that Room's
      // bookkeeping around transactions, including change tracking, is kept in step.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Point`");
      _db.execSQL("DELETE FROM `transactions`");
      _db.execSQL("DELETE FROM `remote_keys`");
      _db.execSQL("DELETE FROM `SelbeRen`");
      _db.execSQL("DELETE FROM `PaymentCard`");
      _db.execSQL("DELETE FROM `UserActivity`");
      _db.execSQL("DELETE FROM `lastMovements`");
      _db.execSQL("DELETE FROM `lineBranchesInfo`");
      _db.execSQL("DELETE FROM `lineBranchesDetail`");
      _db.execSQL("DELETE FROM `pendingTransactions`");
      _db.execSQL("DELETE FROM `localLastMovements`");
      // Only reached when all eleven DELETE statements succeeded; if any throws, this is skipped
      // and endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether the deletes succeeded or not, so the transaction is always closed before the
      // cleanup below.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file so VACUUM has all pages to
      // work on; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped when this call is nested in an outer
      // transaction that is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Tells the database base class which type converter classes each DAO needs, keyed by DAO
  // interface.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PointDao.class, Collections.emptyList());
    // TransactionDao and RemoteKeyDao take their lists from their implementation classes; the
    // other seven DAOs need no converters and get empty lists.
    _typeConvertersMap.put(TransactionDao.class, TransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RemoteKeyDao.class, RemoteKeyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SelbeRenDao.class, Collections.emptyList());
    _typeConvertersMap.put(PaymentCardDao.class, Collections.emptyList());
    _typeConvertersMap.put(UserActivityDao.class, Collections.emptyList());
    _typeConvertersMap.put(LastMovementDao.class, Collections.emptyList());
    _typeConvertersMap.put(LineBranchesDao.class, Collections.emptyList());
    _typeConvertersMap.put(PendingTransactionDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so the returned set is always empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations exist for this schema, so any version change relies on migrations supplied
  // to the builder or on destructive recreation.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  // Returns the cached PointDao, building it on first use; the same double-checked pattern is used
  // by all nine DAO getters.
  @Override
  public PointDao pointDao() {
    // Fast path: once the volatile field is set, callers skip the lock completely.
    if (_pointDao != null) {
      return _pointDao;
    } else {
      // All DAO getters lock on this same object, so first calls to different getters briefly wait
      // for each other.
      synchronized(this) {
        // Checked again under the lock because another thread may have built the instance between
        // the first check and acquiring the monitor.
        if(_pointDao == null) {
          // The DAO receives this database, so every DAO shares one connection pool and one
          // invalidation tracker.
          _pointDao = new PointDaoImpl(this);
        }
        return _pointDao;
      }
    }
  }

  // Same lazy pattern; the resulting TransactionDao_Impl is the one whose converter list is
  // reported in getRequiredTypeConverters.
  @Override
  public TransactionDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }

  // Same lazy pattern; RemoteKeyDao_Impl is the other DAO that declares required converters.
  @Override
  public RemoteKeyDao remoteKeyDao() {
    if (_remoteKeyDao != null) {
      return _remoteKeyDao;
    } else {
      synchronized(this) {
        if(_remoteKeyDao == null) {
          _remoteKeyDao = new RemoteKeyDao_Impl(this);
        }
        return _remoteKeyDao;
      }
    }
  }

  // Same lazy pattern for SelbeRenDao, built once and then reused by every caller.
  @Override
  public SelbeRenDao selbeRenDao() {
    if (_selbeRenDao != null) {
      return _selbeRenDao;
    } else {
      synchronized(this) {
        if(_selbeRenDao == null) {
          _selbeRenDao = new SelbeRenDao_Impl(this);
        }
        return _selbeRenDao;
      }
    }
  }

  // Same lazy pattern for PaymentCardDao; concurrent first calls still yield a single instance.
  @Override
  public PaymentCardDao paymentCardDao() {
    if (_paymentCardDao != null) {
      return _paymentCardDao;
    } else {
      synchronized(this) {
        if(_paymentCardDao == null) {
          _paymentCardDao = new PaymentCardDao_Impl(this);
        }
        return _paymentCardDao;
      }
    }
  }

  // The getter name activityDao differs from its type, UserActivityDao, and the backing field
  // follows the getter name.
  @Override
  public UserActivityDao activityDao() {
    if (_activityDao != null) {
      return _activityDao;
    } else {
      synchronized(this) {
        if(_activityDao == null) {
          _activityDao = new UserActivityDao_Impl(this);
        }
        return _activityDao;
      }
    }
  }

  // The getter is called lastTripDao but builds LastMovementDao_Impl; its field is named after the
  // getter.
  @Override
  public LastMovementDao lastTripDao() {
    if (_lastTripDao != null) {
      return _lastTripDao;
    } else {
      synchronized(this) {
        if(_lastTripDao == null) {
          _lastTripDao = new LastMovementDao_Impl(this);
        }
        return _lastTripDao;
      }
    }
  }

  // The getter name linesDao maps to a LineBranchesDao built as LineBranchesDao_Impl.
  @Override
  public LineBranchesDao linesDao() {
    if (_linesDao != null) {
      return _linesDao;
    } else {
      synchronized(this) {
        if(_linesDao == null) {
          _linesDao = new LineBranchesDao_Impl(this);
        }
        return _linesDao;
      }
    }
  }

  // Builds PendingTransactionsDaoImpl for the PendingTransactionDao interface; note the plural in
  // the implementation class name against the singular interface name.
  @Override
  public PendingTransactionDao pendingTransactionsDao() {
    if (_pendingTransactionsDao != null) {
      return _pendingTransactionsDao;
    } else {
      synchronized(this) {
        if(_pendingTransactionsDao == null) {
          _pendingTransactionsDao = new PendingTransactionsDaoImpl(this);
        }
        return _pendingTransactionsDao;
      }
    }
  }
}
