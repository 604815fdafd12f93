package com.cyteria.receipts;

/**
 * Placeholder for the EMV data of a tender; it has no fields yet.
 */
public class TenderEmvData 
{
}
