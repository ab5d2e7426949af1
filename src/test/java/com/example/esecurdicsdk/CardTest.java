/*
 * Each test attaches and connects a fresh simulated reader, then checks the return codes and
 * fields of the CJEnnIC4442 and CJEnnIC102 card objects: binding and mode selection, a 4442 write
 * and read round trip, and a 102 round trip followed by a wrong-key read. The objects used for
 * reading back are new instances that are never given the device, and they are still expected to
 * return 0.
 */
package com.example.esecurdicsdk;

import static org.junit.Assert.assertEquals;

import com.mividex.transmit.EsDevice;
import com.pridezo.worker.AppTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import reader.SimReaders;

/** The card calls, run through EsDevice, SerialProtocol and GATT on the simulated reader. */
@RunWith(AppTestRunner.class)
public class CardTest {
    private EsDevice device;

    @Before
    public void connect() throws Exception {
        SimReaders.attach();
        device = SimReaders.connect();
    }

    @Test
    public void bindsSelectsModesAndResets() {
        CJEnnIC4442 card = new CJEnnIC4442();
        card.IInitEsDeviceObj(null);
        // With a null device the usage query is expected to return 29 rather than 0.
        assertEquals(29, card.IGetCardUsage());
        card.IInitEsDeviceObj(device);
        assertEquals(0, card.ISel4442Mode());
        assertEquals(0, card.IReset());
        CJEnnIC102 card102 = new CJEnnIC102();
        card102.IInitEsDeviceObj(device);
        assertEquals(0, card102.ISel102Mode());
    }

    @Test
    public void opens4442CardAddsGasReadsItAndResetsIt() {
        CJEnnIC4442 card = new CJEnnIC4442();
        card.IInitEsDeviceObj(device);
        assertEquals(0, card.IGetCardUsage());
        // A fresh 4442 card is expected to report usage 100, and reading it before anything is
        // written returns 4.
        assertEquals(100, card.m_iUsage);
        assertEquals(4, card.IReadCard());

        card.m_strCardID = "0000ABCD";
        card.m_iPublish = 3;
        card.m_iRemark = 12;
        card.m_strRegiste = "RG01";
        card.m_strMeterModel = "G4";
        card.m_iBuyCount = 15;
        assertEquals(0, card.IWriteCard(0x1 | 0x4 | 0x8 | 0x10 | 0x40 | 0x100));
        card.m_iBuyGas = 25;
        // Gas is written alone with flag 0x2; since the first write left it out, the card then
        // holds exactly 25.
        assertEquals(0, card.IWriteCard(0x2));

        CJEnnIC4442 read = new CJEnnIC4442();
        assertEquals(0, read.IReadCard());
        assertEquals("0000ABCD", read.m_strCardID);
        assertEquals(0, read.m_iUsage);
        assertEquals(25, read.m_iBuyGas);
        assertEquals(3, read.m_iPublish);
        assertEquals(12, read.m_iRemark);
        assertEquals("RG01", read.m_strRegiste);
        assertEquals("G4", read.m_strMeterModel);
        assertEquals(15, read.m_iBuyCount);

        // a function card gets its own PSC; reset to new must present it again
        assertEquals(0, card.IWriteCard(0x4000));
        card.m_iWUsage = 11;
        // Writing flag 0x20 stores m_iWUsage, which the next usage query reads back as 11.
        assertEquals(0, card.IWriteCard(0x20));
        assertEquals(0, card.IGetCardUsage());
        assertEquals(11, card.m_iUsage);
        // A second 0x4000 write returns the card to usage 100.
        assertEquals(0, card.IWriteCard(0x4000));
        assertEquals(0, card.IGetCardUsage());
        assertEquals(100, card.m_iUsage);
    }

    @Test
    public void opens102CardAddsGasAndRefusesAWrongPassword() {
        CJEnnIC102 card = new CJEnnIC102();
        card.IInitEsDeviceObj(device);
        assertEquals(0, card.IGetCardUsage());
        assertEquals(100, card.m_iUsage);

        card.m_strCardID = "0000ABCD";
        card.m_iBuyGas = 25;
        card.m_iPublish = 10;
        card.m_iRemark = 12;
        card.m_iBuyCount = 15;
        card.m_strRegiste = "RG01";
        card.m_strMeterModel = "G4";
        // Here the first write already includes the gas flag 0x2 with 25.
        assertEquals(0, card.IWriteCard(0x1 | 0x2 | 0x4 | 0x8 | 0x10 | 0x40 | 0x100));
        card.m_iBuyGas = 5;
        assertEquals(0, card.IWriteCard(0x2));

        CJEnnIC102 read = new CJEnnIC102();
        assertEquals(0, read.IGetCardUsage());
        assertEquals(1, read.m_iUsage);
        assertEquals(0, read.IReadCard());
        assertEquals("0000ABCD", read.m_strCardID);
        // The second gas write of 5 is added to the stored 25, so 30 is read back; a written card
        // reports usage 1.
        assertEquals(30, read.m_iBuyGas);
        assertEquals(10, read.m_iPublish);
        assertEquals(12, read.m_iRemark);
        assertEquals(15, read.m_iBuyCount);
        assertEquals("RG01", read.m_strRegiste);
        assertEquals("G4", read.m_strMeterModel);

        // key index 1 selects another city code, the wrong password for this card
        read.m_iKeyIndex = 1;
        assertEquals(35, read.IReadCard());
    }
}
