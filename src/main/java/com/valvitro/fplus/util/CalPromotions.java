/*
 * Works out the promotions that apply to an order from the promotion rules kept in the local
 * SQLite database: discounts, free items and end-of-bill rewards. Every public method first
 * fetches the SQLiteDatabaseHandler singleton and reopens FPlusDatabase. It then expands the rule
 * rows of one promotion type into concrete buy-item codes through GetItemListFormRule. Each order
 * line whose item code equals a rule item code becomes a Promotions row tagged with that rule's
 * FREE_ID. Handler methods then group those rows and turn them into OrderPromotion or Promotions
 * results. The fields sqlite and db are rewritten at the start of every call, so the public
 * methods can be called in any order.
 */
package com.valvitro.fplus.util;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.valvitro.fplus.pojo.OrderDetail;
import com.valvitro.fplus.pojo.OrderPromotion;
import com.valvitro.fplus.pojo.Product;
import com.valvitro.fplus.pojo.Promotions;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Keeps only the caller's Context between calls; each public method builds its own lists and
 * returns a new list.
 */
public class CalPromotions {

	/**
	 * Replaced on every method call with a fresh openOrCreateDatabase handle, which is then set to
	 * version 1 and the default locale.
	 */
	private SQLiteDatabase db = null;
	private Activity activity;
	/**
	 * Set only by the constructor; it opens the database and is passed to GenSmallToFullUnit2,
	 * GenTotalPrice and CalculateOnpackDiscount.
	 */
	private Context _context;
	/**
	 * Re-fetched at the start of every method, including the private ones, before any rule or
	 * order query runs.
	 */
	private SQLiteDatabaseHandler sqlite;
	private Context applicationContext;

	/**
	 * Nothing is opened here, so a null context only fails, with a NullPointerException, when the
	 * first method calls getApplicationContext.
	 */
	public CalPromotions(Context _context) {
		this._context = _context;

	}

	/**
	 * Returns the value the handler looks up for discountCode and sellAmount under a fixed type
	 * label, multiplied by sellAmount parsed as a number. For example, a lookup of 2.5 with
	 * sellAmount "4" gives 10.0. pricePerItem never changes the result.
	 */
	public double CalPromotionDiscount(String discountCode, String sellAmount,
			String pricePerItem) {
		sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
		// 268435456 = SQLiteDatabase.CREATE_IF_NECESSARY
		db = _context.getApplicationContext().openOrCreateDatabase(
				"FPlusDatabase", 268435456,
				null);
		// The same version and locale setup is repeated at the top of every method in this class.
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		// parsed only so that malformed input fails here
		Double.parseDouble(pricePerItem);
		Double.parseDouble(sellAmount);
		double res = 0;

		// sellAmount goes to the lookup as the caller's original string, not as the parsed number.
		res = sqlite.getPromotionsDiscount("\u0e2a\u0e48\u0e27\u0e19\u0e25\u0e14(\u0e1a\u0e32\u0e17)",
				discountCode, sellAmount);

		// A sellAmount of "0" gives a zero discount whatever the lookup returned.
		return res * Double.parseDouble(sellAmount);
	}

	/**
	 * Returns the products the handler lists for swapping the free item of promotion FreeID when
	 * ItemCodeID is bought; the result is a new list the caller may change.
	 */
	public ArrayList<Product> ChangeFreeItem(String ItemCodeID, String FreeID) {
		sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
		db = _context.getApplicationContext().openOrCreateDatabase(
				"FPlusDatabase", 268435456,
				null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		ArrayList<Product> res = new ArrayList<>();
		res.clear();
		res.addAll(sqlite.GetPromotionRuleForChangeItem(ItemCodeID, FreeID));

		return res;
	}

	/**
	 * Works out end-of-bill promotions from the rule type named by a fixed label and valid for
	 * BillDate. Only order lines the handler keeps from OrderDetailList are matched. Matches are
	 * grouped by the _AfterBill grouping and passed to CalculatePromotion. If nothing matches, the
	 * grouping stays empty and an empty list is returned.
	 */
	public ArrayList<OrderPromotion> GetPromotionAfterBill(
			ArrayList<OrderDetail> OrderDetailList, String StoreID,
			String BillDate) {
		sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
		db = _context.getApplicationContext().openOrCreateDatabase(
				"FPlusDatabase", 268435456,
				null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		// 1. Get Item ใน Rule//
		ArrayList<Promotions> ItemListFormRule = new ArrayList<>();
		ItemListFormRule.clear();
		// BillDate is passed as the rules argument, so the rule set that applies depends on the
		// bill date.
		ItemListFormRule.addAll(GetItemListFormRule("\u0e17\u0e49\u0e32\u0e22\u0e1a\u0e34\u0e25(\u0e1a\u0e34\u0e25\u0e40\u0e14\u0e35\u0e22\u0e27)", BillDate));

		// 2. เปิดบิลมาดูว่า มีสินค้าที่เข้าข่าย จาก Rule หรือป่าว

		ArrayList<OrderDetail> orderDetailInRuleList = new ArrayList<>();
		orderDetailInRuleList.clear();
		// Only the lines the handler returns take part in matching, but CalculatePromotion later
		// still receives the full OrderDetailList.
		orderDetailInRuleList.addAll(sqlite
				.getAllItemInAfterBill(OrderDetailList));

		// 2.1 ถ้าสินค้าตรงตาม Rule
		ArrayList<Promotions> orderDetailInRuleList_Arr = new ArrayList<>();
		orderDetailInRuleList_Arr.clear();

		// Every rule item is checked against every kept line by exact string equality. A line that
		// matches two rule items gives two rows, one per FREE_ID. For example, 3 rule items and 4
		// lines with 2 equal pairs give 2 rows. A rule item with a null code throws a
		// NullPointerException.
		for (int i = 0; i <= ItemListFormRule.size() - 1; i++) {
			for (int j = 0; j <= orderDetailInRuleList.size() - 1; j++) {
				if (ItemListFormRule.get(i).getITEMCODE_BUY()
						.equals(orderDetailInRuleList.get(j).getItemCodeID())) {
					Promotions p = new Promotions();
					p.setFREE_ID(ItemListFormRule.get(i).getFREE_ID());
					p.setITEMCODE_BUY(ItemListFormRule.get(i)
							.getITEMCODE_BUY());
					// QTY_BUY is the line's total in the smallest unit, and PRICE_BUY is the
					// line's own total price, with no unit conversion in this variant.
					p.setQTY_BUY(orderDetailInRuleList.get(j)
							.getTotalOrderAmountAsSmallestUnit());
					p.setPRICE_BUY(orderDetailInRuleList.get(j).getTotalPrice());
					orderDetailInRuleList_Arr.add(p);
				}
			}
		}

		ArrayList<Promotions> PromotionItemGrouping = new ArrayList<>();
		PromotionItemGrouping.clear();
		// The grouping call is skipped when nothing matched, so the handler never receives an
		// empty list here.
		if (orderDetailInRuleList_Arr.size() > 0) {
			PromotionItemGrouping.addAll(sqlite
					.groupItemByFreeID_AfterBill(orderDetailInRuleList_Arr));
		}

		ArrayList<OrderPromotion> orderPromotions = new ArrayList<>();
		orderPromotions.clear();
		// An empty string is passed as the order date.
		orderPromotions.addAll(CalculatePromotion(PromotionItemGrouping,
				StoreID, OrderDetailList, ""));

		return orderPromotions;
	}

	/**
	 * Works out end-of-bill free items for a second rule type, using all order lines without the
	 * handler's pre-filter. Each matched line is repriced from its quantity, and the rows are
	 * grouped per FREE_ID. Each group is evaluated under the COMBO_FREEITEM tag, and groupOrderRes
	 * merges all results.
	 */
	public ArrayList<OrderPromotion> GetPromotionAfterBill_Loop(
			ArrayList<OrderDetail> OrderDetailList, String StoreID,
			String BillDate) {
		ArrayList<OrderPromotion> orderPromotions = new ArrayList<>();
		sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
		db = _context.getApplicationContext().openOrCreateDatabase(
				"FPlusDatabase", 268435456,
				null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		// 1. Get Item ใน Rule//
		ArrayList<Promotions> ItemListFormRule = new ArrayList<>();
		ItemListFormRule.clear();
		ItemListFormRule.addAll(GetItemListFormRule("\u0e17\u0e49\u0e32\u0e22\u0e1a\u0e34\u0e25(\u0e27\u0e19\u0e23\u0e2d\u0e1a)", BillDate));

		// 2. เทียบอาร์เรย์ว่า Order อยู่ในกรอบ Rule ไหม
		// ถ้าใช่ สร้างอาร์เรย์ใหม่
		ArrayList<Promotions> PromotionItemGrouping = new ArrayList<>();
		PromotionItemGrouping.clear();
		for (int i = 0; i <= ItemListFormRule.size() - 1; i++) {
			// This loop walks the caller's OrderDetailList directly, so lines that the other
			// end-of-bill methods would drop still take part here.
			for (int j = 0; j <= OrderDetailList.size() - 1; j++) {
				if (ItemListFormRule.get(i).getITEMCODE_BUY()
						.equals(OrderDetailList.get(j).getItemCodeID())) {

					// The smallest-unit amount and the product's q-size from the handler go into
					// getQty. Its string result is used only for the price lookup, while QTY_BUY
					// keeps the smallest-unit amount.
					GenSmallToFullUnit2 gu = new GenSmallToFullUnit2(_context);
					String new_unit = gu.getQty(OrderDetailList.get(j)
							.getTotalOrderAmountAsSmallestUnit(), sqlite
							.getProductQSize(OrderDetailList.get(j)
									.getItemCodeID()));

					GenTotalPrice gtp = new GenTotalPrice(_context);
					// The price that GetPriceByQSize returns for the converted quantity becomes
					// PRICE_BUY, stored as a double string; for example, 120.0 becomes "120.0".
					double convert_price = gtp.GetPriceByQSize(OrderDetailList
							.get(j).getItemCodeID(), new_unit);
					Promotions p = new Promotions();
					p.setFREE_ID(ItemListFormRule.get(i).getFREE_ID());
					p.setITEMCODE_BUY(OrderDetailList.get(j).getItemCodeID());
					p.setQTY_BUY(OrderDetailList.get(j)
							.getTotalOrderAmountAsSmallestUnit());
					p.setPRICE_BUY(String.valueOf(convert_price));
					PromotionItemGrouping.add(p);
				}
			}
		}
		ArrayList<Promotions> OperatePromotion = new ArrayList<>();
		OperatePromotion.clear();
		if (PromotionItemGrouping.size() > 0) {
			OperatePromotion.addAll(sqlite
					.groupItemByFreeID_PerFreeID(PromotionItemGrouping));
		}

		for (int i = 0; i <= OperatePromotion.size() - 1; i++) {
			// Writes each grouped row at error level under the echo tag, as one pipe-separated
			// line for tracing; the result does not depend on it.
			Log.e("echo", " --Loop Group--\n" + "| "
					+ OperatePromotion.get(i).getFREE_ID() + " | "
					+ OperatePromotion.get(i).getITEMCODE_BUY() + " | "
					+ OperatePromotion.get(i).getQTY_BUY() + " | "
					+ OperatePromotion.get(i).getPRICE_BUY() + " | " + "\n");
		}
		ArrayList<OrderPromotion> GetCalculatePromotionArrayList = new ArrayList<>();
		for (int i = 0; i <= OperatePromotion.size() - 1; i++) {
			// Each group is evaluated on its own. The Boolean from IsFixItemCode_OnPack for its
			// FREE_ID is unboxed here, so a null answer would throw a NullPointerException.
			GetCalculatePromotionArrayList.addAll(sqlite
					.GetOrderPromotion_OnPack_Group(
							OperatePromotion.get(i),
							sqlite.IsFixItemCode_OnPack(
									OperatePromotion.get(i).getFREE_ID())
									.booleanValue(), "COMBO_FREEITEM"));
		}
		// groupOrderRes is reached only with a non-empty list; otherwise the empty orderPromotions
		// is returned.
		if (GetCalculatePromotionArrayList.size() > 0) {
			orderPromotions.addAll(sqlite
					.groupOrderRes(GetCalculatePromotionArrayList));
		}

		return orderPromotions;
	}

	/**
	 * Runs the same steps as GetPromotionAfterBill; only the rule-type label passed to
	 * GetItemListFormRule differs, so a change to one flow usually belongs in both.
	 */
	public ArrayList<OrderPromotion> GetPromotionAfterBill_NewStore(
			ArrayList<OrderDetail> OrderDetailList, String StoreID,
			String BillDate) {
		sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
		db = _context.getApplicationContext().openOrCreateDatabase(
				"FPlusDatabase", 268435456,
				null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		// 1. Get Item ใน Rule//
		ArrayList<Promotions> ItemListFormRule = new ArrayList<>();
		ItemListFormRule.clear();
		ItemListFormRule.addAll(GetItemListFormRule("\u0e17\u0e49\u0e32\u0e22\u0e1a\u0e34\u0e25(\u0e23\u0e49\u0e32\u0e19\u0e04\u0e49\u0e32\u0e43\u0e2b\u0e21\u0e48)",
				BillDate));

		// 2. เปิดบิลมาดูว่า มีสินค้าที่เข้าข่าย จาก Rule หรือป่าว

		ArrayList<OrderDetail> orderDetailInRuleList = new ArrayList<>();
		orderDetailInRuleList.clear();
		orderDetailInRuleList.addAll(sqlite
				.getAllItemInAfterBill(OrderDetailList));
		ArrayList<Promotions> orderDetailInRuleList_Arr = new ArrayList<>();
		orderDetailInRuleList_Arr.clear();

		for (int i = 0; i <= ItemListFormRule.size() - 1; i++) {
			for (int j = 0; j <= orderDetailInRuleList.size() - 1; j++) {
				// This is the same exact-equality cross-match as in GetPromotionAfterBill, and it
				// keeps the rule's item code and the line's own total price.
				if (ItemListFormRule.get(i).getITEMCODE_BUY()
						.equals(orderDetailInRuleList.get(j).getItemCodeID())) {
					Promotions p = new Promotions();
					p.setFREE_ID(ItemListFormRule.get(i).getFREE_ID());
					p.setITEMCODE_BUY(ItemListFormRule.get(i)
							.getITEMCODE_BUY());
					p.setQTY_BUY(orderDetailInRuleList.get(j)
							.getTotalOrderAmountAsSmallestUnit());
					p.setPRICE_BUY(orderDetailInRuleList.get(j).getTotalPrice());
					orderDetailInRuleList_Arr.add(p);
				}
			}
		}

		ArrayList<Promotions> PromotionItemGrouping = new ArrayList<>();
		PromotionItemGrouping.clear();
		if (orderDetailInRuleList_Arr.size() > 0) {
			PromotionItemGrouping.addAll(sqlite
					.groupItemByFreeID_AfterBill(orderDetailInRuleList_Arr));
		}

		ArrayList<OrderPromotion> orderPromotions = new ArrayList<>();
		orderPromotions.clear();
		orderPromotions.addAll(CalculatePromotion(PromotionItemGrouping,
				StoreID, OrderDetailList, ""));

		return orderPromotions;
	}

	/**
	 * Works out end-of-bill promotions for another rule type and BillDate. Each FREE_ID group is
	 * passed through getMatchPromotion_AfterBill_Spac. The surviving rows go to
	 * getResAfterBill_Spec along with the same label used to pick the rules.
	 */
	public ArrayList<OrderPromotion> GetPromotionAfterBill_Special(
			ArrayList<OrderDetail> OrderDetailList, String StoreID,
			String BillDate) {

		sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
		db = _context.getApplicationContext().openOrCreateDatabase(
				"FPlusDatabase", 268435456,
				null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		// 1. Get Item ใน Rule//
		ArrayList<Promotions> ItemListFormRule = new ArrayList<>();
		ItemListFormRule.clear();
		ItemListFormRule.addAll(GetItemListFormRule("\u0e17\u0e49\u0e32\u0e22\u0e1a\u0e34\u0e25(\u0e40\u0e07\u0e37\u0e48\u0e2d\u0e19\u0e44\u0e02)",
				BillDate));

		// 2. เปิดบิลมาดูว่า มีสินค้าที่เข้าข่าย จาก Rule หรือป่าว

		ArrayList<OrderDetail> orderDetailInRuleList = new ArrayList<>();
		orderDetailInRuleList.clear();
		orderDetailInRuleList.addAll(sqlite
				.getAllItemInAfterBill(OrderDetailList));

		ArrayList<Promotions> orderDetailInRuleList_Arr = new ArrayList<>();
		orderDetailInRuleList_Arr.clear();

		// This matches against the handler-filtered lines, just as GetPromotionAfterBill does.
		for (int i = 0; i <= ItemListFormRule.size() - 1; i++) {
			for (int j = 0; j <= orderDetailInRuleList.size() - 1; j++) {
				if (ItemListFormRule.get(i).getITEMCODE_BUY()
						.equals(orderDetailInRuleList.get(j).getItemCodeID())) {
					Promotions p = new Promotions();
					p.setFREE_ID(ItemListFormRule.get(i).getFREE_ID());
					p.setITEMCODE_BUY(ItemListFormRule.get(i)
							.getITEMCODE_BUY());
					p.setQTY_BUY(orderDetailInRuleList.get(j)
							.getTotalOrderAmountAsSmallestUnit());
					p.setPRICE_BUY(orderDetailInRuleList.get(j).getTotalPrice());
					orderDetailInRuleList_Arr.add(p);
				}
			}
		}
		ArrayList<Promotions> PromotionItemGrouping = new ArrayList<>();
		PromotionItemGrouping.clear();
		if (orderDetailInRuleList_Arr.size() > 0) {
			// This variant groups with groupItemByFreeID, not with the _AfterBill grouping used by
			// the other end-of-bill methods.
			PromotionItemGrouping.addAll(sqlite
					.groupItemByFreeID(orderDetailInRuleList_Arr));
		}

		ArrayList<Promotions> after_check = new ArrayList<>();
		after_check.clear();
		// Each group can add zero or more rows. An empty grouping leaves after_check empty, and
		// getResAfterBill_Spec is still called with it.
		for (int i = 0; i <= PromotionItemGrouping.size() - 1; i++) {
			after_check.addAll(sqlite
					.getMatchPromotion_AfterBill_Spac(PromotionItemGrouping
							.get(i)));
		}

		ArrayList<OrderPromotion> orderPromotions = new ArrayList<>();
		orderPromotions.clear();
		orderPromotions.addAll(sqlite.getResAfterBill_Spec(after_check,
				"\u0e17\u0e49\u0e32\u0e22\u0e1a\u0e34\u0e25(\u0e40\u0e07\u0e37\u0e48\u0e2d\u0e19\u0e44\u0e02)"));

		return orderPromotions;
	}

	/**
	 * Expands the master rule rows of one type into concrete buy-item rows. The second parameter
	 * is passed straight to getRulePromotion: callers pass a bill date for end-of-bill types and a
	 * store ID for discount and free-item types. Results are appended in master-row order, and
	 * duplicates are kept.
	 */
	private ArrayList<Promotions> GetItemListFormRule(String type, String rules) {
		sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
		db = _context.getApplicationContext().openOrCreateDatabase(
				"FPlusDatabase", 268435456,
				null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		ArrayList<Promotions> res = new ArrayList<>();
		ArrayList<Promotions> master = new ArrayList<>();
		master.clear();
		master.addAll(sqlite.getRulePromotion(type, rules));

		for (int i = 0; i <= master.size() - 1; i++) {
			// A row whose ITEMCODE_BUY is exactly "GET" is expanded from its FREE_ID alone; any
			// other row is expanded from its group, flavour, weight and brand fields. A null
			// ITEMCODE_BUY throws a NullPointerException.
			if (master.get(i).getITEMCODE_BUY().equals("GET")) {
				res.addAll(sqlite
						.queryItemCode_Buy(master.get(i).getFREE_ID()));
			} else {
				res.addAll(sqlite.queryConvertToItemCode_Buy(master.get(i)
								.getFREE_ID(), master.get(i).getGROUP_BUY(),
						master.get(i).getFLAVOUR_BUY(), master.get(i)
								.getWEIGHT_BUY(), master.get(i).getBRAND_BUY()));
			}

		}

		return res;
	}

	/**
	 * For each group in order, asks the handler for results using the store, the group's FREE_ID,
	 * QTY_BUY and PRICE_BUY, the whole order, the order date and a fixed dash. The results are
	 * joined in group order, and an empty grouping returns an empty list.
	 */
	private ArrayList<OrderPromotion> CalculatePromotion(
			ArrayList<Promotions> FreeIDList_grouping, String StoreID,
			ArrayList<OrderDetail> OrderDetailList, String OrderDate) {
		sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
		db = _context.getApplicationContext().openOrCreateDatabase(
				"FPlusDatabase", 268435456,
				null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		ArrayList<OrderPromotion> res = new ArrayList<>();
		res.clear();
		for (int i = 0; i <= FreeIDList_grouping.size() - 1; i++) {
			res.addAll(sqlite.getCalculatePromotionByFreeID(StoreID,
					FreeIDList_grouping.get(i).getFREE_ID(),
					FreeIDList_grouping.get(i).getQTY_BUY(), FreeIDList_grouping
							.get(i).getPRICE_BUY(), OrderDetailList, OrderDate,
					"-"));
		}

		return res;
	}

	/**
	 * Returns discount rows for each matched order line with no merging. Rules of a fixed discount
	 * label for StoreID are matched against every order line. Each match is repriced from its
	 * quantity, and CalculateOnpackDiscount runs once per match.
	 */
	public ArrayList<OrderPromotion> GetDiscountPrice2(
			ArrayList<OrderDetail> OrderDetailList, String StoreID) {
		sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
		db = _context.getApplicationContext().openOrCreateDatabase(
				"FPlusDatabase", 268435456,
				null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		// 1. Get Item ใน Rule//
		ArrayList<Promotions> ItemListFormRule = new ArrayList<>();
		ItemListFormRule.clear();
		// StoreID is passed as the rules argument, so the discount rules are chosen per store.
		ItemListFormRule.addAll(GetItemListFormRule("\u0e2a\u0e48\u0e27\u0e19\u0e25\u0e14\u0e42\u0e04\u0e23\u0e07\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e23\u0e32\u0e04\u0e32", StoreID));

		ArrayList<Promotions> FreeIDList_grouping = new ArrayList<>();
		FreeIDList_grouping.clear();

		for (int i = 0; i <= ItemListFormRule.size() - 1; i++) {
			for (int j = 0; j <= OrderDetailList.size() - 1; j++) {
				if (ItemListFormRule.get(i).getITEMCODE_BUY()
						.equals(OrderDetailList.get(j).getItemCodeID())) {
					// The helpers are built anew for each matched line; the q-size lookup also
					// runs per match.
					GenSmallToFullUnit2 gu = new GenSmallToFullUnit2(_context);
					String new_unit = gu.getQty(OrderDetailList.get(j)
							.getTotalOrderAmountAsSmallestUnit(), sqlite
							.getProductQSize(OrderDetailList.get(j)
									.getItemCodeID()));

					GenTotalPrice gtp = new GenTotalPrice(_context);
					double convert_price = gtp.GetPriceByQSize(OrderDetailList
							.get(j).getItemCodeID(), new_unit);

					Promotions p = new Promotions();
					p.setFREE_ID(ItemListFormRule.get(i).getFREE_ID());
					p.setITEMCODE_BUY(OrderDetailList.get(j).getItemCodeID());
					p.setQTY_BUY(OrderDetailList.get(j)
							.getTotalOrderAmountAsSmallestUnit());
					p.setPRICE_BUY(String.valueOf(convert_price));
					FreeIDList_grouping.add(p);
				}
			}
		}

		ArrayList<OrderPromotion> orderPromos_list = new ArrayList<>();
		for (int i = 0; i <= FreeIDList_grouping.size() - 1; i++) {
			// Results are appended in rule-then-line order, and the class context is passed
			// through to the handler.
			orderPromos_list.addAll(sqlite
					.CalculateOnpackDiscount(FreeIDList_grouping.get(i),
							_context));
		}

		return orderPromos_list;
	}

	/**
	 * Matches like GetDiscountPrice2, but each row also carries the line's unit code, and
	 * groupPromotionRes merges the per-line discount rows before they are returned.
	 */
	public ArrayList<OrderPromotion> GetDiscountPrice2_Group(
			ArrayList<OrderDetail> OrderDetailList, String StoreID) {
		sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
		db = _context.getApplicationContext().openOrCreateDatabase(
				"FPlusDatabase", 268435456,
				null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		// 1. Get Item ใน Rule//
		ArrayList<Promotions> ItemListFormRule = new ArrayList<>();
		ItemListFormRule.clear();
		ItemListFormRule.addAll(GetItemListFormRule("\u0e2a\u0e48\u0e27\u0e19\u0e25\u0e14\u0e42\u0e04\u0e23\u0e07\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e23\u0e32\u0e04\u0e32", StoreID));

		ArrayList<Promotions> FreeIDList_grouping = new ArrayList<>();
		FreeIDList_grouping.clear();

		for (int i = 0; i <= ItemListFormRule.size() - 1; i++) {
			for (int j = 0; j <= OrderDetailList.size() - 1; j++) {
				if (ItemListFormRule.get(i).getITEMCODE_BUY()
						.equals(OrderDetailList.get(j).getItemCodeID())) {
					GenSmallToFullUnit2 gu = new GenSmallToFullUnit2(_context);
					String new_unit = gu.getQty(OrderDetailList.get(j)
							.getTotalOrderAmountAsSmallestUnit(), sqlite
							.getProductQSize(OrderDetailList.get(j)
									.getItemCodeID()));

					GenTotalPrice gtp = new GenTotalPrice(_context);
					double convert_price = gtp.GetPriceByQSize(OrderDetailList
							.get(j).getItemCodeID(), new_unit);

					Promotions p = new Promotions();
					p.setFREE_ID(ItemListFormRule.get(i).getFREE_ID());
					p.setITEMCODE_BUY(OrderDetailList.get(j).getItemCodeID());
					p.setQTY_BUY(OrderDetailList.get(j)
							.getTotalOrderAmountAsSmallestUnit());
					p.setPRICE_BUY(String.valueOf(convert_price));
					// FREE_BY carries the order line's unit code into the discount calculation;
					// GetDiscountPrice2 leaves it unset.
					p.setFREE_BY(OrderDetailList.get(j).getUnitCode());
					FreeIDList_grouping.add(p);
				}
			}
		}

		ArrayList<OrderPromotion> orderPromos_list = new ArrayList<>();
		for (int i = 0; i <= FreeIDList_grouping.size() - 1; i++) {
			orderPromos_list.addAll(sqlite
					.CalculateOnpackDiscount(FreeIDList_grouping.get(i),
							_context));
		}

		ArrayList<OrderPromotion> orderPromos = new ArrayList<>();
		if (orderPromos_list.size() > 0) {
			// The merge runs only when at least one line matched; otherwise an empty list is
			// returned.
			orderPromos.addAll(sqlite.groupPromotionRes(orderPromos_list));
		}

		return orderPromos;
	}

	/**
	 * Same steps as GetDiscountPrice2_Group; the only difference is that groupPromotionRes2 does
	 * the final merge.
	 */
	public ArrayList<OrderPromotion> GetDiscountPrice3_Group(
			ArrayList<OrderDetail> OrderDetailList, String StoreID) {
		sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
		db = _context.getApplicationContext().openOrCreateDatabase(
				"FPlusDatabase", 268435456,
				null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		// 1. Get Item ใน Rule//
		ArrayList<Promotions> ItemListFormRule = new ArrayList<>();
		ItemListFormRule.clear();
		ItemListFormRule.addAll(GetItemListFormRule("\u0e2a\u0e48\u0e27\u0e19\u0e25\u0e14\u0e42\u0e04\u0e23\u0e07\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e23\u0e32\u0e04\u0e32", StoreID));

		ArrayList<Promotions> FreeIDList_grouping = new ArrayList<>();
		FreeIDList_grouping.clear();

		for (int i = 0; i <= ItemListFormRule.size() - 1; i++) {
			for (int j = 0; j <= OrderDetailList.size() - 1; j++) {
				if (ItemListFormRule.get(i).getITEMCODE_BUY()
						.equals(OrderDetailList.get(j).getItemCodeID())) {
					GenSmallToFullUnit2 gu = new GenSmallToFullUnit2(_context);
					String new_unit = gu.getQty(OrderDetailList.get(j)
							.getTotalOrderAmountAsSmallestUnit(), sqlite
							.getProductQSize(OrderDetailList.get(j)
									.getItemCodeID()));

					GenTotalPrice gtp = new GenTotalPrice(_context);
					double convert_price = gtp.GetPriceByQSize(OrderDetailList
							.get(j).getItemCodeID(), new_unit);

					Promotions p = new Promotions();
					p.setFREE_ID(ItemListFormRule.get(i).getFREE_ID());
					p.setITEMCODE_BUY(OrderDetailList.get(j).getItemCodeID());
					p.setQTY_BUY(OrderDetailList.get(j)
							.getTotalOrderAmountAsSmallestUnit());
					p.setPRICE_BUY(String.valueOf(convert_price));
					// The unit code is set after the price, as in GetDiscountPrice2_Group, so both
					// grouped variants hand the handler the same fields.
					p.setFREE_BY(OrderDetailList.get(j).getUnitCode());
					FreeIDList_grouping.add(p);
				}
			}
		}

		ArrayList<OrderPromotion> orderPromos_list = new ArrayList<>();
		for (int i = 0; i <= FreeIDList_grouping.size() - 1; i++) {
			orderPromos_list.addAll(sqlite
					.CalculateOnpackDiscount(FreeIDList_grouping.get(i),
							_context));
		}

		ArrayList<OrderPromotion> orderPromos = new ArrayList<>();
		if (orderPromos_list.size() > 0) {
			// The merge is skipped when no line matched, which returns an empty list.
			orderPromos.addAll(sqlite.groupPromotionRes2(orderPromos_list));
		}

		return orderPromos;
	}

	/**
	 * Builds the same per-line rows as GetDiscountPrice2_Group, FREE_BY included, and returns
	 * Promotions copies that join each row's fields with discount values taken from
	 * orderPromos_list.
	 */
	public ArrayList<Promotions> GetDiscountPrice(
			ArrayList<OrderDetail> OrderDetailList, String StoreID) {
		sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
		db = _context.getApplicationContext().openOrCreateDatabase(
				"FPlusDatabase", 268435456,
				null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		// 1. Get Item ใน Rule//
		ArrayList<Promotions> ItemListFormRule = new ArrayList<>();
		ItemListFormRule.clear();
		ItemListFormRule.addAll(GetItemListFormRule("\u0e2a\u0e48\u0e27\u0e19\u0e25\u0e14\u0e42\u0e04\u0e23\u0e07\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e23\u0e32\u0e04\u0e32", StoreID));

		ArrayList<Promotions> orderDetailInRuleList_Arr = new ArrayList<>();
		orderDetailInRuleList_Arr.clear();

		for (int i = 0; i <= ItemListFormRule.size() - 1; i++) {
			for (int j = 0; j <= OrderDetailList.size() - 1; j++) {
				if (ItemListFormRule.get(i).getITEMCODE_BUY()
						.equals(OrderDetailList.get(j).getItemCodeID())) {
					GenSmallToFullUnit2 gu = new GenSmallToFullUnit2(_context);
					String new_unit = gu.getQty(OrderDetailList.get(j)
							.getTotalOrderAmountAsSmallestUnit(), sqlite
							.getProductQSize(OrderDetailList.get(j)
									.getItemCodeID()));

					GenTotalPrice gtp = new GenTotalPrice(_context);
					double convert_price = gtp.GetPriceByQSize(OrderDetailList
							.get(j).getItemCodeID(), new_unit);

					Promotions p = new Promotions();
					p.setFREE_ID(ItemListFormRule.get(i).getFREE_ID());
					p.setITEMCODE_BUY(OrderDetailList.get(j).getItemCodeID());
					p.setFREE_BY(OrderDetailList.get(j).getUnitCode());
					p.setQTY_BUY(OrderDetailList.get(j)
							.getTotalOrderAmountAsSmallestUnit());
					p.setPRICE_BUY(String.valueOf(convert_price));
					orderDetailInRuleList_Arr.add(p);
				}
			}
		}

		ArrayList<Promotions> orderPromos_list = new ArrayList<>();
		orderPromos_list.clear();
		for (int i = 0; i <= orderDetailInRuleList_Arr.size() - 1; i++) {
		}
		ArrayList<Promotions> orderPromos = new ArrayList<>();
		orderPromos.clear();
		// The copy loop is bounded by orderPromos_list and reads orderDetailInRuleList_Arr at the
		// same index, so the two lists are expected to line up entry for entry.
		for (int i = 0; i <= orderPromos_list.size() - 1; i++) {

			Promotions p = new Promotions();
			p.setFREE_ID(orderDetailInRuleList_Arr.get(i).getFREE_ID());
			p.setITEMCODE_BUY(orderDetailInRuleList_Arr.get(i)
					.getITEMCODE_BUY());
			p.setFREE_BY(orderDetailInRuleList_Arr.get(i).getFREE_BY());
			p.setQTY_BUY(orderDetailInRuleList_Arr.get(i).getQTY_BUY());
			p.setPRICE_BUY(orderDetailInRuleList_Arr.get(i).getPRICE_BUY());
			
			// Only DISCOUNT and DISCOUNT_PERCENT come from orderPromos_list; every other field is
			// copied from the matched row at index i.
			p.setDISCOUNT(orderPromos_list.get(i).getDISCOUNT());
			p.setDISCOUNT_PERCENT(orderPromos_list.get(i).getDISCOUNT_PERCENT());
			orderPromos.add(p);
		}

		return orderPromos;
	}

	// On-pack free items for order lines whose item code matches a rule item,
	// grouped per item.
	public ArrayList<OrderPromotion> GetOnpackFreeItem(
			ArrayList<OrderDetail> OrderDetailList, String StoreID) {
		ArrayList<OrderPromotion> orderPromotions = new ArrayList<>();
		sqlite = SQLiteDatabaseHandler.getInstance(applicationContext);
		db = _context.getApplicationContext().openOrCreateDatabase(
				"FPlusDatabase", 268435456,
				null);
		db.setVersion(1);
		db.setLocale(Locale.getDefault());

		// 1. Get Item ใน Rule//
		ArrayList<Promotions> ItemListFormRule = new ArrayList<>();
		ItemListFormRule.clear();
		// A fixed free-item label chooses the rule type, and StoreID is passed as the rules
		// argument.
		ItemListFormRule.addAll(GetItemListFormRule("\u0e02\u0e2d\u0e07\u0e41\u0e16\u0e21\u0e42\u0e04\u0e23\u0e07\u0e2a\u0e23\u0e49\u0e32\u0e07\u0e23\u0e32\u0e04\u0e32", StoreID));

		ArrayList<Promotions> orderDetailInRuleList_Arr = new ArrayList<>();
		orderDetailInRuleList_Arr.clear();

		for (int i = 0; i <= ItemListFormRule.size() - 1; i++) {
			for (int j = 0; j <= OrderDetailList.size() - 1; j++) {
				// Each order line is checked against each rule item by exact string equality, so a
				// line can match more than one rule row.
				if (ItemListFormRule.get(i).getITEMCODE_BUY()
						.equals(OrderDetailList.get(j).getItemCodeID())) {

					GenSmallToFullUnit2 gu = new GenSmallToFullUnit2(_context);
					String new_unit = gu.getQty(OrderDetailList.get(j)
							.getTotalOrderAmountAsSmallestUnit(), sqlite
							.getProductQSize(OrderDetailList.get(j)
									.getItemCodeID()));

					GenTotalPrice gtp = new GenTotalPrice(_context);
					double convert_price = gtp.GetPriceByQSize(OrderDetailList
							.get(j).getItemCodeID(), new_unit);

					Promotions p = new Promotions();
					p.setFREE_ID(ItemListFormRule.get(i).getFREE_ID());
					p.setITEMCODE_BUY(OrderDetailList.get(j).getItemCodeID());
					p.setQTY_BUY(OrderDetailList.get(j)
							.getTotalOrderAmountAsSmallestUnit());
					// As in the other free-item flow, QTY_BUY stays in the smallest unit, while
					// PRICE_BUY is the price of the converted quantity.
					p.setPRICE_BUY(String.valueOf(convert_price));
					orderDetailInRuleList_Arr.add(p);
				}
			}
		}

		ArrayList<Promotions> PromotionItemGrouping = new ArrayList<>();
		PromotionItemGrouping.clear();
		if (orderDetailInRuleList_Arr.size() > 0) {
			// Rows go through groupItemByFreeID_PerItem, not the per-FREE_ID grouping used in
			// GetPromotionAfterBill_Loop.
			PromotionItemGrouping.addAll(sqlite
					.groupItemByFreeID_PerItem(orderDetailInRuleList_Arr));
		} else {
			// When no line matched, this only writes a log entry under an error tag; the method
			// goes on and returns an empty list.
			Log.e("F-Plus CREDIT Error", "orderDetailInRuleList.size() == 0");
		}

		ArrayList<OrderPromotion> GetCalculatePromotionArrayList = new ArrayList<>();
		for (int i = 0; i <= PromotionItemGrouping.size() - 1; i++) {
			// Each group is evaluated as in GetPromotionAfterBill_Loop but under the
			// ONPACK_FREEITEM tag, and the fixed-item Boolean is unboxed for each FREE_ID.
			GetCalculatePromotionArrayList.addAll(sqlite
					.GetOrderPromotion_OnPack_Group(
							PromotionItemGrouping.get(i),
							sqlite.IsFixItemCode_OnPack(
									PromotionItemGrouping.get(i).getFREE_ID())
									.booleanValue(), "ONPACK_FREEITEM"));
		}

		// groupOrderRes runs only when at least one result exists.
		if (GetCalculatePromotionArrayList.size() > 0) {
			orderPromotions.addAll(sqlite
					.groupOrderRes(GetCalculatePromotionArrayList));
		}

		return orderPromotions;
	}

}
