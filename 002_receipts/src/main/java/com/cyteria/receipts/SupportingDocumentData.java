package com.cyteria.receipts;

/**
 * Placeholder for the supporting documents of a tender; it has no fields yet.
 */
public class SupportingDocumentData 
{
}
