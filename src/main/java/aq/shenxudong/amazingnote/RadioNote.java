package aq.shenxudong.amazingnote;

/**
 * Lists audio notes (category 2) as PhotoNote lists photo notes.
 */
public class RadioNote extends PhotoNote {
	{
		category = 2;//注意，此类类型为2！！
	}
}
