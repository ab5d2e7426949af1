package reader;

import com.example.esecurdicsdk.CJEnnIC4442;
import com.mividex.transmit.EsDevice;
import com.pridezo.worker.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Example (README, Commands): connects to the simulated reader, opens its blank 4442 card, reads
 * it, adds gas and reads it again. Run: mvn -B -q test -Dtest=ReaderExample
 */
@RunWith(AppTestRunner.class)
public class ReaderExample {

    @Test
    public void run() throws Exception {
        SimReaders.attach();
        EsDevice device = SimReaders.connect();
        System.out.println("connected to " + SimReaders.ADDRESS + ": " + device.isConnected());

        CJEnnIC4442 card = new CJEnnIC4442();
        card.IInitEsDeviceObj(device);
        // The card ID must be set before the open write (0x1).
        card.m_strCardID = "0000ABCD";
        System.out.println("open card 0000ABCD: " + card.IWriteCard(0x1));
        print(card);
        // Gas in m3 for the next write (0x2).
        card.m_iBuyGas = 25;
        System.out.println("add 25 m3: " + card.IWriteCard(0x2));
        print(card);
        device.disconnect();
    }

    private static void print(CJEnnIC4442 card) {
        int result = card.IReadCard();
        // 0 means the read succeeded; otherwise m_strMsg tells why.
        System.out.println("read: " + result + (result == 0 ? " card " + card.m_strCardID + ", gas " + card.m_iBuyGas + " m3" : " " + card.m_strMsg));
    }
}
