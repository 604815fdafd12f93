/*
 * Checks how ReceiptType.valueOf maps delivery terms: letter case is ignored, null and empty give
 * null, and any other text gives FE_NONE.
 */
package com.cyteria.receipts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class ReceiptTypeTest 
{
	@Test
	void mapsEachTermIgnoringCase() 
	{
		assertEquals(ReceiptType.FE_EMAIL_ONLY, ReceiptType.valueOf("EMAIL"));
		assertEquals(ReceiptType.FE_EMAIL_AND_PRINT, ReceiptType.valueOf("email+paper"));
		assertEquals(ReceiptType.FE_PRINT_ONLY, ReceiptType.valueOf("Paper"));
		assertEquals(ReceiptType.FE_NONE, ReceiptType.valueOf("none"));
	}

	@Test
	void nullAndEmptyGiveNull() 
	{
		assertNull(ReceiptType.valueOf(null));
		assertNull(ReceiptType.valueOf(""));
	}

	@Test
	void anyOtherValueGivesNoReceipt() 
	{
		assertEquals(ReceiptType.FE_NONE, ReceiptType.valueOf("SMS"));
		// A leading space is not trimmed, so this input does not count as email.
		assertEquals(ReceiptType.FE_NONE, ReceiptType.valueOf(" email"));
	}
}
