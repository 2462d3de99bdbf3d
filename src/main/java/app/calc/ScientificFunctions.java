package app.calc;

import java.util.ArrayList;
import java.util.Iterator;

import g5.d_2;
import g5.e_2;
import m9.c_2;

public final class ScientificFunctions extends d_2{
	public final static e_2 sqrt=new e_2(1,1,"sqrt"),cbrt=new e_2(1,1,"cbrt"),asind=new e_2(1,1,"asind"),acosd=new e_2(1,1,"acosd"),atand=new e_2(1,1,"atand");
	public final static c_2 functions$$ = d_2.e();
	// register the extra functions with the default parameters
	static{((ArrayList<e_2>)functions$$.c).add(sqrt);((ArrayList<e_2>)functions$$.c).add(cbrt);((ArrayList<e_2>)functions$$.c).add(asind);((ArrayList<e_2>)functions$$.c).add(acosd);((ArrayList<e_2>)functions$$.c).add(atand);}
	public ScientificFunctions(){super(functions$$);};
	@Override
	public final Double d(e_2 expressionFunction,Iterator<Double> iterator){
		// Matching is by identity, so only these static instances are handled here, each reading
		// one argument; anything else goes to super.d.
		if(expressionFunction==sqrt){
			return Math.sqrt(iterator.next());
		}else if(expressionFunction==cbrt){
            return Math.cbrt(iterator.next());
		}else if(expressionFunction==asind){
			// asin returns radians; converting gives degrees, so asind(1) is 90. Inputs outside
			// -1..1 give NaN.
			return Math.toDegrees(Math.asin(iterator.next()));
		}else if(expressionFunction==acosd){
			return Math.toDegrees(Math.acos(iterator.next()));
		}else if(expressionFunction==atand){
			return Math.toDegrees(Math.atan(iterator.next()));
		}else{
			return super.d(expressionFunction,iterator);
		}
	}
}
